/*
 * HTTP callback for the configuration request. A failure prints and logs the error and, when
 * notifyOnFailure is set, launches NetworkSetupTask on an IO-backed scope. A success logs the
 * configured URL and launches AdConfigCoroutine on the Default dispatcher. That coroutine gets the
 * response body's stream, or null when there is no body, and runs under a handler that prints any
 * exception.
 */
package app.player4;

import android.util.Log;

import ik.Callback;
import ik.Response;
import ik.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

import kotlinx.coroutines.CoroutineExceptionHandler;

import mk.Call;

import ads.AdConfigCoroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import oh.CoroutineLauncher;
import oh.Dispatchers;
import oh.ExceptionHandlerKey;
import oh.JobSupport;

import a0.ToStringHelper;
import i3.LogHelper;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;

public final class ResponseCallback implements Callback {
    public final boolean notifyOnFailure;

    public ResponseCallback(boolean notifyOnFailure) {
        this.notifyOnFailure = notifyOnFailure;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
        String msg = "onFailure.. IOException:" + Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(msg, "msg");
        StackTraceElement element = LogHelper.stackTrace()[1];
        String fileName = element.getFileName();
        Log.e("AppLog", ToStringHelper.startBuilder("[", element.getLineNumber(), fileName, ":", "] ").append(msg).toString());
        if (this.notifyOnFailure) {
            DefaultDispatcher defaultDispatcher = Dispatchers.Default;
            CoroutineLauncher.launch(CoroutineLauncher.createScope(IoDispatcher.INSTANCE), null, new NetworkSetupTask(0), 3);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String msg = "onResponse.. success url:".concat(AppConfig.configUrl);
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Index 1 of this stack trace is the caller of onResponse, so the log prefix shows that
        // frame's file and line, e.g. "[Caller.java:42] onResponse.. success url:" followed by the
        // URL.
        StackTraceElement element = new Exception().getStackTrace()[1];
        String fileName = element.getFileName();
        LogHelper.appendAndLog(ToStringHelper.startBuilder("[", element.getLineNumber(), fileName, ":", "] "), msg, "AppLog");
        ResponseBody body = response.body;
        // A missing body is not an error here; the coroutine simply receives null as its stream.
        InputStream input = body != null ? body.source().inputStream() : null;
        ExceptionHandlerKey key = CoroutineExceptionHandler.Key;
        PrintingExceptionHandler handler = new PrintingExceptionHandler(key, 0);
        JobSupport job = CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.Default), handler, new AdConfigCoroutine(input, null, 2), 2);
        // Starts the job, retrying until its state settles.
        int state;
        // startInternal gets the job's current state on each pass; the loop ends when it returns 0
        // or 1 and repeats on any other result.
        do {
            state = job.startInternal(JobSupport.stateUpdater.get(job));
        } while (state != 0 && state != 1);
    }
}
