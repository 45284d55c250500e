/*
 * Runs one third-party SDK setup step, either in the background or on demand, and lets callers
 * block until it is done. asyncInit runs doInit on the shared thread pool. It then posts a
 * follow-up task to the handler: initSuc after a success, or a retry of doInit plus initSuc after
 * a failure. waitForInitFinish either does the whole setup inline when asyncInit was never called,
 * or waits briefly and then pulls the pending follow-up off the handler to run it on the calling
 * thread. The latch, initRunnable and the lock on this object are shared by both paths, so the
 * follow-up runs once.
 */
package com.pelreren.iehp.smart.shkit.util.inithelper;

import android.app.Application;
import android.os.Handler;

import com.pelreren.iehp.smart.shkit.AppThreadPoolExecutor;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BaseInitHelper {

    /**
     * Hook run after doInit has succeeded, on the handler thread or on the thread calling
     * waitForInitFinish; it does nothing unless a subclass overrides it.
     */
    protected void initSuc(Application app) {
    }

    /**
     * Drops to zero once the follow-up task has finished, or once the retry has ended even if it
     * threw, and releases every waiter.
     */
    private CountDownLatch initLock = new CountDownLatch(1);

    /**
     * Subclasses put their SDK setup here; it can run twice when the first background attempt
     * throws.
     */
    abstract void doInit(Application app);

    /**
     * Follow-up task waiting on the handler; it is set on the worker thread, cleared when it runs,
     * and read under the lock on this object.
     */
    private Runnable initRunnable;

    private boolean initStart = false;

    private Handler handler;

    public BaseInitHelper(Handler handler) {
        this.handler = handler;
    }

    // 未启动异步初始化时直接同步初始化；否则最多等待 250ms，再在当前线程执行尚未运行的收尾任务
    public void waitForInitFinish() {
        if (!initStart) {
            doInit((Application) SHUIKitImpl.getInstance().getContext());
            initSuc((Application) SHUIKitImpl.getInstance().getContext());
            initLock.countDown();
        } else {
            if (initLock.getCount() != 0) {
                try {
                    // The result of await is ignored: after the timeout the code goes on to run
                    // the pending task itself rather than keep waiting.
                    initLock.await(250, TimeUnit.MILLISECONDS);
                    synchronized (BaseInitHelper.this) {
                        if (initRunnable != null) {
                            handler.removeCallbacks(initRunnable);
                            initRunnable.run();
                            initLock.countDown();
                            initRunnable = null;
                        } else {
                            // No pending task means the worker is still inside doInit, so the
                            // recursion waits another 250 ms slice, or returns at once if the
                            // latch has reached zero.
                            waitForInitFinish();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void asyncInit(final Application app) {
        initStart = true;
        AppThreadPoolExecutor.getExecutorServiceInstance().execute(() -> {
            Exception err = null;
            try {
                doInit(app);
            } catch (Exception e) {
                err = e;
                LogUtil.e("f init err " + err.getMessage());
            } finally {
                // 初始化失败时在 handler 上重试，成功时在 handler 上执行 initSuc
                if (err != null) {
                    // Retry task: a second doInit then initSuc; the finally block counts down even
                    // when the retry throws, so waiters are never left blocked.
                    initRunnable = () -> {
                        synchronized (BaseInitHelper.this) {
                            // The count check turns a handler run into a no-op when
                            // waitForInitFinish has already run this task inline.
                            if (initLock.getCount() == 0) {
                                return;
                            }
                            try {
                                initRunnable = null;
                                doInit(app);
                                initSuc(app);
                            } finally {
                                initLock.countDown();
                            }
                        }
                    };
                } else {
                    // The success task releases the latch before calling initSuc, so waiters can
                    // resume while initSuc is still running.
                    initRunnable = () -> {
                        synchronized (BaseInitHelper.this) {
                            if (initLock.getCount() == 0) {
                                return;
                            }
                            initRunnable = null;
                            initLock.countDown();
                            initSuc(app);
                        }
                    };
                }
                // Holding the lock here means a waiter that has already run the task inline has
                // also cleared initRunnable, so nothing is posted twice.
                synchronized (BaseInitHelper.this) {
                    if (initRunnable != null) {
                        handler.post(initRunnable);
                    }
                }
            }
        });
    }
}
