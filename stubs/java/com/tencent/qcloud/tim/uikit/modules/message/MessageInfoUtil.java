package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;

// Stands in for TUIKit's MessageInfoUtil: builds outgoing messages and reads received TIMMessages.
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        return buildSelf(elem, MessageInfo.MSG_TYPE_TEXT, message);
    }

    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        return buildSelf(elem, MessageInfo.MSG_TYPE_CUSTOM, "[自定义消息]");
    }

    /**
     * The compressed flag is ignored in this stub, while TUIKit uses it to set the image's
     * compression level.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(FileUtil.getPathFromUri(uri));
        return buildSelf(elem, MessageInfo.MSG_TYPE_IMAGE, "[图片]");
    }

    public static MessageInfo buildFileMessage(String path) {
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        elem.setFileName(new File(path).getName());
        return buildSelf(elem, MessageInfo.MSG_TYPE_FILE, "[文件]" + elem.getFileName());
    }

    /**
     * Null for a message without elements.
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        // This stub reads only the first element and ignores isGroup. Sound, video, face and
        // location elements give null here, while TUIKit turns them into messages.
        if (timMessage.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = timMessage.getElement(0);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setSelf(timMessage.isSelf());
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra("[自定义消息]");
        } else if (elem instanceof TIMImageElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setExtra("[图片]");
        } else if (elem instanceof TIMFileElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_FILE);
            info.setExtra("[文件]" + ((TIMFileElem) elem).getFileName());
        } else {
            return null;
        }
        return info;
    }

    private static MessageInfo buildSelf(TIMElem elem, int msgType, String extra) {
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setMsgType(msgType);
        info.setSelf(true);
        info.setExtra(extra);
        return info;
    }
}
