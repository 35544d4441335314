/*
 * Runs a background Looper thread that processes Shape and LineOutline messages and reports to a
 * UI Handler. start() launches the thread and blocks until run() has created the worker handler.
 * It then has a Timer post message 100 to the UI handler every 100 ms. Message 100 sent to the
 * worker ends its loop, and destroy() uses that before joining the thread, so destroy() needs
 * start() to have run first.
 */
package com.nordabex.android.looper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 独立的计算线程
 */
@Deprecated
public final class MessageLoopThread extends Thread {
    // 定义成员变量
    private Handler handler;
    private Handler uiHandler;
    private Timer timer;
    private TimerTask timerTask;
    private boolean signaled;
    private boolean waiting;

    /**
     * uiHandler receives the results (messages 0 and 1) and the 100 ms ticks (message 100).
     */
    public MessageLoopThread(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * If sendSignal() ran first, the flag is consumed and no wait happens, so the handshake works
     * in either order.
     */
    private synchronized void awaitSignal() {
        try {
            if (this.signaled)
                this.signaled = false;
            else {
                this.waiting = true;
                wait();
                this.waiting = false;
            }
        } catch (Exception e) {
        }
    }

    private synchronized void sendSignal() {
        if (this.waiting)
            notify();
        else
            this.signaled = true;
    }

    @Override
    public final void start() {
        super.start();

        // After this returns, handler is non-null.
        awaitSignal();

        // 开始接受消息
        timer = new Timer();
        final MessageLoopThread thread = this;
        // 新建定时任务
        timerTask = new TimerTask() {
            @Override
            public final void run() {
                // 每隔一段时间，发送一个空消息
                thread.uiHandler.sendEmptyMessage(100);
            }
        };
        // 延迟100毫秒，每隔100毫秒发送一次执行timerTask的run()方法
        timer.schedule(timerTask, 100, 100);
    }

    @Override
    public final void run() {
        // 创建Looper
        Looper.prepare();

        this.handler = new Handler(Looper.myLooper()) {
            @Override
            public final void handleMessage(Message message) {
                // 处理消息
                if (message != null) {
                    // 图形路径处理
                    if (message.what == 0) {
                        ((Shape) message.obj).estimateSize();
                        // Only code 0 forwards the Shape itself back, as UI message 0.
                        uiHandler.sendMessage(uiHandler.obtainMessage(0,
                                message.obj));
                        message.obj = null;
                        super.handleMessage(message);
                        return;
                    }
                    // 图形类型处理
                    else if (message.what == 1) {
                        ((Shape) message.obj).getBlendMode();
                        message.obj = null;
                        super.handleMessage(message);
                        return;
                    }
                    // 行轮廓处理
                    else if (message.what == 2) {
                        int i = ((LineOutline) message.obj).computeValue();
                        // The int result travels as arg1 of UI message 1.
                        uiHandler.sendMessage(uiHandler.obtainMessage(1, i, 0));
                        message.obj = null;
                        super.handleMessage(message);
                        return;
                    }
                    // 定时消息
                    else if (message.what == 100)
                        super.handleMessage(message);
                    else
                        return;
                }
                // Reached for message 100 and for a null message; other unknown codes return above
                // and keep the loop running.
                getLooper().quit();
            }
        };

        // Signalled only after handler exists, which releases start().
        sendSignal();
        // 开始循环读取消息，注意要调用quit()方法
        Looper.loop();
    }

    public final synchronized void destroy() {
        try {
            // Cancelling first stops further ticks from reaching uiHandler before it is cleared.
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
            // Code 100 makes the worker quit its Looper, so join() can return.
            handler.sendEmptyMessage(100);
            join();
            handler = null;
            uiHandler = null;
        } catch (InterruptedException e) {
        }
    }
}
