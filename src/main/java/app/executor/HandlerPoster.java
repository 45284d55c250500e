/*
 * Hands tasks to an Android Handler so each runs later on that handler's thread, wrapping every
 * task in a PostedTask first; postWith and post differ only in the token they pass.
 */
package app.executor;

import android.os.Handler;

import request.HttpRequestUtil;

import java.util.concurrent.Executor;

public class HandlerPoster implements Poster{

    private final Executor executor;

    public HandlerPoster(Handler handler){
        // Runs every posted task on the handler's thread
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    @Override
    public <T> void postWith(HttpRequestUtil httpRequestUtil, T token, Runnable task) {
        executor.execute(new PostedTask<>(httpRequestUtil,token,task));
    }

    @Override
    public void post(Runnable task) {
        // No request or token is supplied here, so the wrapper holds null for both.
        executor.execute(new PostedTask<>(null,null,task));
    }

    private class PostedTask<T> implements Runnable{
        private final T  token;
        private final Runnable task;

        public PostedTask(HttpRequestUtil httpRequestUtil, T token, Runnable task) {
            this.token = token;
            this.task = task;
        }

        @Override
        public void run() {
            // A null task is accepted at posting and simply does nothing once the handler runs the
            // wrapper.
            if(task!=null) task.run();
        }
    }
}
