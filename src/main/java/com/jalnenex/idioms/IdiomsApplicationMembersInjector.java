/*
 * Static setters, one per injected member of IdiomsApplication, each storing its argument in one
 * field. Method and field names differ: injectCommonConfig sets activityProvider, and
 * injectAnalyticsManager sets startSessionAnalytics.
 */
package com.jalnenex.idioms;

import androidx.hilt.work.HiltWorkerFactory;

import com.jalnenex.billing.web.DeepLinkManager;
import com.jalnenex.idioms.analytics.StartSessionAnalytics;
import com.jalnenex.idioms.common.ActivityTracker;

import dagger.Lazy;

public final class IdiomsApplicationMembersInjector {
  public static void injectCommonConfig(IdiomsApplication instance, ActivityTracker commonConfig) {
    instance.activityProvider = commonConfig;
  }

  public static void injectBillingWebProvider(IdiomsApplication instance,
      Lazy<DeepLinkManager> deepLinkManagerProvider) {
    // Stores the Lazy wrapper itself, so DeepLinkManager is built only on its first get.
    instance.deepLinkChecker = deepLinkManagerProvider;
  }

  public static void injectAnalyticsManager(IdiomsApplication instance,
      StartSessionAnalytics analyticsManager) {
    instance.startSessionAnalytics = analyticsManager;
  }

  public static void injectWorkerFactory(IdiomsApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
