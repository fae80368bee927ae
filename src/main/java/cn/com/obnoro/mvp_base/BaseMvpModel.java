/*
 * Implements the shared model check by passing the context from Toolkit.getContext() to
 * AppUtils.isWeixinAvilible and returning its result.
 */
package cn.com.obnoro.mvp_base;

import com.coder.zzq.mvp.model.StormMvpModel;
import com.coder.zzq.toolkit.Toolkit;
import com.bellatra.lrapp.utils.AppUtils;

public class BaseMvpModel extends StormMvpModel implements BaseMvpMembers.Model {

    @Override
    public boolean isWeChatInstalled() {
        return AppUtils.isWeixinAvilible(Toolkit.getContext());
    }
}
