/*
 * Contract for handing a task off to run, optionally tagged with a token.
 */
package app.executor;

import request.HttpRequestUtil;

public interface Poster {
    public <T> void postWith(HttpRequestUtil httpRequestUtil, T token, Runnable task);

    public void post(Runnable task);
}
