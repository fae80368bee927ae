/*
 * Base presenter that passes the model it is constructed with up to StormMvpPresenter and adds
 * nothing else.
 */
package cn.com.obnoro.mvp_base;

import com.coder.zzq.mvp.StormMvpMembers;
import com.coder.zzq.mvp.presenter.StormMvpPresenter;

public class BaseMvpPresenter<V extends StormMvpMembers.View, M extends StormMvpMembers.Model>
        extends StormMvpPresenter<V, M> {

    public BaseMvpPresenter(M model) {
        super(model);
    }
}
