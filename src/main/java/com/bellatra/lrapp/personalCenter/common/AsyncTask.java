/*
 * Holds one pool of two threads for the whole process, plus a pass-through to
 * android.os.AsyncTask.setDefaultExecutor. This class has the same simple name as the platform
 * class, so code that uses both must qualify one of them.
 */
package com.bellatra.lrapp.personalCenter.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 个人中心网络任务的线程池：CusAsyncTask 把系统 AsyncTask 的默认线程池换成双线程并行
 */
public class AsyncTask {

    public static final Executor DUAL_THREAD_EXECUTOR = Executors.newFixedThreadPool(2);

    public static void setDefaultExecutor(Executor exec) {
        android.os.AsyncTask.setDefaultExecutor(exec);
    }
}
