/*
 * Sets up the application process at start-up: it activates AppMetrica with a key from resources,
 * then finds the name of the current process. Only in the main process does it configure ad
 * settings, create the notification channel, schedule push work, register an activity lifecycle
 * tracker and install ad controllers on AdManager. The instance field is assigned first, so
 * anything that reads it after onCreate has started sees this application.
 */
package org.dortetec.audaters

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.os.Build
import android.webkit.WebView

import androidx.activity.h_2

import app.ads.ActivityCallback
import app.ads.AdManager
import app.fileactions.ActivityResumeTracker
import app.support.AdSettings
import app.support.NotificationUtils

import gyshile.mutant.creatures.R

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import org.dortetec.audaters.util.PushManager

import core.Registry

import controllers.InterstitialAdController
import controllers.OpenAdController
import handlers.InterstitialAdHandler
import handlers.OpenAdHandler

class MyApplication : Application() {

    companion object {
        /**
         * Assigned at the start of onCreate. Because the property is lateinit, reading it before
         * then throws.
         */
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // инициализация SDK AppMetrica
        val config = AppMetricaConfig
            .newConfigBuilder(getString(R.string.app_metrica_key))
            .build()
        AppMetrica.activate(this, config)

        // Определяем текущий процесс
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val mypid = android.os.Process.myPid()
        // Stays empty when no listed process matches this pid, and in that case the whole
        // main-process setup below is skipped.
        var currentProcess = ""
        for (proc in am.runningAppProcesses) {
            if (proc.pid == mypid) {
                currentProcess = proc.processName
                break
            }
        }

        // Если мы в главном процессе
        if (currentProcess == packageName) {
            // Configuration with a new Registry is skipped when AdSettings already reports itself
            // initialized.
            if (!AdSettings.initialized) {
                val fixedRegistry = Registry()
                AdSettings.instance().configure(fixedRegistry)
            }

            // Makes sure PushManager is loaded
            PushManager::class.java

            // Создаём канал нотификаций (нужно для Android 8.0+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This sits inside the API 26 check because
                // NotificationManager.createNotificationChannel is not available on older
                // versions.
                NotificationUtils.prepareChannel()
                val channel = NotificationUtils.createMainChannel()
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
            }

            PushManager.schedule(this)

            // Other processes get their own WebView data directory
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (packageName != processName) {
                    try {
                        WebView.setDataDirectorySuffix(processName)
                    } catch (e: Exception) {
                    }
                }
            }

            // Registers a tracker built around a callback that wraps AdManager. From here on, the
            // tracker receives the activity lifecycle events of this process.
            registerActivityLifecycleCallbacks(ActivityResumeTracker(ActivityCallback(AdManager)))

            val interstitialHandlers = ArrayList<InterstitialAdHandler>()
            // Each controller is built from the handlers in its own list, spread as varargs.
            AdManager.interstitialLoader = InterstitialAdController(*interstitialHandlers.toTypedArray())
            val openHandlers = ArrayList<OpenAdHandler>()
            AdManager.openAdShower = OpenAdController(*openHandlers.toTypedArray())
            val secondOpenHandlers = ArrayList<OpenAdHandler>()
            AdManager.interstitialShower = OpenAdController(*secondOpenHandlers.toTypedArray())

            // The controllers are read back through AdManager properties that may hold null, so
            // each handler loop is guarded.
            val openController = AdManager.openAdShower
            if (openController != null) {
                for (handler in openController.handlers) {
                    h_2.r(handler)
                }
            }
            val secondOpenController = AdManager.interstitialShower
            if (secondOpenController != null) {
                for (handler in secondOpenController.handlers) {
                    h_2.r(handler)
                }
            }
        }
    }
}
