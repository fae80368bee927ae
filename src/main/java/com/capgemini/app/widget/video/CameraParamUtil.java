/*
 * Holds two membership checks on camera capability lists behind a single instance created on first
 * use; both return false instead of failing when the list is null.
 */
package com.capgemini.app.widget.video;

import java.util.List;

/*
 * Desc 相机参数检查
 */
public class CameraParamUtil {

    private static CameraParamUtil cameraParamUtil;

    private CameraParamUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CameraParamUtil getInstance() {
        if (cameraParamUtil == null) {
            cameraParamUtil = new CameraParamUtil();
        }
        return cameraParamUtil;
    }

    /**
     * @param focusList Camera.Parameters.getSupportedFocusModes()
     */
    public boolean isSupportedFocusMode(List<String> focusList, String focusMode) {
        return focusList != null && focusList.contains(focusMode);
    }

    /**
     * @param supportedPictureFormats Camera.Parameters.getSupportedPictureFormats()
     * @param jpeg                    an ImageFormat constant
     */
    public boolean isSupportedPictureFormats(List<Integer> supportedPictureFormats, int jpeg) {
        // The int is boxed, so contains compares it with each listed format by Integer.equals.
        return supportedPictureFormats != null && supportedPictureFormats.contains(jpeg);
    }
}
