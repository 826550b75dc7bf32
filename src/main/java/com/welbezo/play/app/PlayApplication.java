/*
 * Sets up process-wide services when the app starts and exposes them through a static instance.
 * onCreate stores that instance first. It then configures analytics, push, crash reporting and
 * both image loaders, hands the context to Env, and finally builds the component that yields the
 * repository. Activities add and remove themselves in a list, so exit can finish each tracked one
 * before ending the process.
 */
package com.welbezo.play.app;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.welbezo.play.model.DaggerPlayRepositoryComponent;
import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.model.PlayRepositoryModule;
import com.welbezo.play.model.PreferenceServiceModule;
import com.welbezo.play.model.service.PreferenceService;
import com.welbezo.play.old.Env;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class PlayApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static PlayApplication application;
    /**
     * Monitor that getInstance holds while reading the static instance.
     */
    protected static final Object lock = new Object();
    private PlayRepositoryComponent mPlayRepositoryComponent;

    //collect activity for easy quit
    private List<Activity> mActivities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code reached from the calls below can already get
        // this instance.
        application = this;
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        InitJiguang();
        initBugly();
        initPicasso();
        Fresco.initialize(this);
        Env.setContext(getApplicationContext());
        // Built last; build requires the application and preference modules, so dropping either
        // throws IllegalStateException at startup.
        mPlayRepositoryComponent = DaggerPlayRepositoryComponent.builder()
            .applicationModule(new ApplicationModule(this))
            .playRepositoryModule(new PlayRepositoryModule())
            .preferenceServiceModule(new PreferenceServiceModule(new PreferenceService(this)))
            .build();
    }

    /**
     * Null until onCreate has built the component.
     */
    public PlayRepositoryComponent getPlayRepositoryComponent() {
        return mPlayRepositoryComponent;
    }

    private void initPicasso() {
        // setSingletonInstance must run before anything calls Picasso.with, or the default
        // instance already exists and the call throws; the listener logs each failed load with its
        // URI.
        Picasso picasso = new Picasso.Builder(this).downloader(new OkHttpDownloader(this))
            .listener(new Picasso.Listener() {
                @Override public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                    Log.e("Picasso", "onImageLoadFailed: uri->" + uri, e);
                }
            })
            .build();
        Picasso.setSingletonInstance(picasso);
        Picasso.with(this).setLoggingEnabled(true);
    }

    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "900027412", false);
    }

    public void InitJiguang() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /**
     * Takes both the class lock and the lock object, and returns null if called before onCreate.
     */
    public static synchronized PlayApplication getInstance() {
        synchronized (lock) {
            return application;
        }
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void exit() {
        // Finishes each non-null tracked activity; any exception is printed, and the finally block
        // still ends the process with status 0.
        try {
            for (Activity activity : mActivities) {
                if (activity != null) activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * Removes only the first matching entry, so an activity added twice stays tracked once.
     */
    public void removeActivity(Activity activity) {
        if (mActivities.contains(activity)) mActivities.remove(activity);
    }
}
