package com.bellatra.lrapp.personalCenter.common;

/**
 * Callbacks run on the main thread; whichTask tells which request they belong to when one callback
 * serves several tasks.
 */
public interface ITaskCallback<T> {
	/**
	 * 任务开始
	 * @param whichTask
	 */
	void onTaskStart(int whichTask);
	/**
	 * 任务回调数据
	 * @param whichTask
	 * @param data
	 */
	void onTaskDataBack(int whichTask,T data);
	/**
	 * 任务结束
	 * @param whichTask
	 */
	void onTaskEnd(int whichTask);
	/**
	 * 任务的取消
	 * @param whichTask
	 */
	void onCancel(int whichTask);
	/**
	 * 任务发生异常
	 * @param whichTask
	 * @param exception
	 */
	void onError(int whichTask, KyptException exception);
}
