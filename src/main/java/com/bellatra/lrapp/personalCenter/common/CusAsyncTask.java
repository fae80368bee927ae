/*
 * Runs one form POST in the background, parses the JSON reply into a given class with Gson, and
 * reports back through ITaskCallback on the main thread. execute takes the URL and a HashMap of
 * form fields. Any failure becomes a KyptException kept in a field until onPostExecute. Callbacks
 * arrive as onTaskStart, then onTaskEnd followed by the data or the error, or onCancel if the task
 * was cancelled.
 */
package com.bellatra.lrapp.personalCenter.common;

import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CusAsyncTask<T> extends android.os.AsyncTask<Object, Void, T> {

    private ITaskCallback<T> callback;
    private Class<T> clazz;
    /**
     * Caller-chosen id echoed in every callback, so one listener can tell several tasks apart.
     */
    private int whichTask;
    /**
     * Set by doInBackground on failure and read by onPostExecute; it stays null on success.
     */
    private KyptException exception = null;
    Type type;

    static {
        // 多线程并行处理任务
        AsyncTask.setDefaultExecutor(AsyncTask.DUAL_THREAD_EXECUTOR);
    }

    public CusAsyncTask(ITaskCallback<T> callback, int whichTask, Class<T> clazz) {
        this.callback = callback;
        this.clazz = clazz;
        this.whichTask = whichTask;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onTaskStart(whichTask);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T doInBackground(Object... params) {
        try {
            // Both the URL and the form map are required. Fewer than two arguments throws an
            // out-of-bounds exception, which lands in the OTHER branch below.
            if (null == params[0] || null == params[1]) {
                exception = new KyptException(ErrorType.OTHER, "传入参数为空！", new NullPointerException("null parameters"));
                return null;
            } else {
                String url = params[0].toString();
                KyptLog.v("url ----> %s", url);
                HashMap<Object, Object> argsMap = (HashMap<Object, Object>) params[1];
                // Allows 25 s to connect and 45 s to read the reply.
                HttpRequest request = HttpRequest.post(url).connectTimeout(25 *1000).readTimeout(45 * 1000).form(argsMap);
                String result = request.body();
                HttpRequest httpRequest = HttpRequest.post(url).accept("application/json").connectTimeout(25 *1000).readTimeout(45 * 1000).send("");
                String responseCT = httpRequest.body();
                System.out.println("Response content type was " + responseCT);
                KyptLog.v("result  ---->  %s", result);
                T t =
                        new Gson().fromJson(result, clazz);
                // A result parsed after a cancel is dropped.
                return isCancelled() ? null : t;
            }
        } catch (HttpRequest.HttpRequestException e) {
            e.printStackTrace();
            exception = new KyptException(ErrorType.Network, e.getMessage(), e);
            return null;
        } catch (JsonSyntaxException e) {
            exception = new KyptException(ErrorType.PARSE, e.getMessage(), e);
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            exception = new KyptException(ErrorType.OTHER, e.getMessage(), e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        if (!isCancelled()) {
            if (null != result) {
                if (callback != null) {
                    callback.onTaskEnd(whichTask);
                    callback.onTaskDataBack(whichTask, result);
                }
            } else {
                // A null result with no stored exception, such as Gson returns for an empty body,
                // ends with onTaskEnd alone and no onError.
                if (callback != null) {
                    callback.onTaskEnd(whichTask);
                    if (exception != null) {
                        callback.onError(whichTask, exception);
                    }
                }
                KyptLog.v("result  ---->  request failed !");
            }
        }
        KyptLog.v("----------------------------------------------------");
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (callback != null) {
            callback.onCancel(whichTask);
        }
    }

}
