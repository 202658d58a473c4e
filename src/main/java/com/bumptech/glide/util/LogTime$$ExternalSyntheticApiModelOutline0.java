/*
 * Holds stateless static helpers. Each one makes a single call on an Android platform object or
 * sets one of its fields: it reads a parent fragment or application context, finishes a job, or
 * sets fields for bitmap decoding and window layout. Callers choose an overload of m by argument
 * types.
 */
package com.bumptech.glide.util;

import android.app.Fragment;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.WindowManager;

import com.bumptech.glide.manager.RequestManagerFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class LogTime$$ExternalSyntheticApiModelOutline0 {
  public static Fragment m(RequestManagerFragment fragment) {
    return fragment.getParentFragment();
  }

  public static Context m(JobInfoSchedulerService jobService) {
    return jobService.getApplicationContext();
  }

  /**
   * Writes the output-side config field, not the preferred config the decoder reads as input.
   */
  public static void m(BitmapFactory.Options options, Bitmap.Config config) {
    options.outConfig = config;
  }

  public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
    options.inPreferredColorSpace = colorSpace;
  }

  public static void m(WindowManager.LayoutParams params, int mode) {
    params.layoutInDisplayCutoutMode = mode;
  }

  /**
   * Marks the job as done; passing true for needsReschedule asks the scheduler to run it again.
   */
  public static void m(
      JobInfoSchedulerService jobService, JobParameters parameters, boolean needsReschedule) {
    jobService.jobFinished(parameters, needsReschedule);
  }

  /**
   * Needs the distinct name m$1 because its parameter types match the inPreferredColorSpace
   * overload, which Java would reject as a duplicate signature.
   */
  public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
    options.outColorSpace = colorSpace;
  }
}
