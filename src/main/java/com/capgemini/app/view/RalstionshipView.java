package com.capgemini.app.view;

import com.tortavo.base.view.IBaseView;

/**
 * 关系
 */

public interface RalstionshipView extends IBaseView<String> {
}
