/*
 * Acts as one Kotlin function object whose behaviour is chosen by mode, driving the
 * listening-analysis screen of ListeningAnalysisActivity. Mode 0 shows a loaded
 * ListeningAnalysisResult as a formatted duration and a podcast list, or clears both and shows an
 * error. Mode 1 takes permission results and, when all are granted, starts an Rx chain that runs
 * mode 2 on the main thread and passes its output to mode 3. Mode 2 renders the list, header and
 * footer to bitmaps and writes them into a one-page PDF, returning its path or null. Any other
 * mode shows a dialog for a non-empty path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.ListeningAnalysisResult;
import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ListeningAnalysisCallback implements Function1 {
   /**
    * Selects the branch of invoke: 0, 1 or 2, with any other value going to the dialog branch.
    */
   public final int mode;
   public final ListeningAnalysisActivity activity;

   public ListeningAnalysisCallback(ListeningAnalysisActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      ListeningAnalysisActivity activity = this.activity;
      switch (this.mode) {
      case 0: {
         ListeningAnalysisResult result = (ListeningAnalysisResult) input;
         int defaultState = ListeningAnalysisActivity.DEFAULT_STATE;
         StringBuilder message = new StringBuilder();
         Object error;
         if (result != null) {
            error = result.getError();
         } else {
            error = null;
         }

         message.append("view model cur show data error = ");
         message.append(error);
         Logger2.debug(message.toString());
         // The empty view is made visible before the result is checked, so a null result leaves
         // only that view shown; an unset adapter makes the Kotlin helper throw.
         BaseQuickAdapter adapter = activity.adapter;
         if (adapter != null) {
            adapter.getEmptyView().setVisibility(View.VISIBLE);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         // On success the year total is stored on the activity and shown as hours and minutes;
         // leftover seconds are dropped.
         if (result != null && result.getError() == null) {
            activity.totalDuration = result.getYearTotalListenLength();
            Number totalLength = result.getYearTotalListenLength();
            if (totalLength != null) {
               long seconds = totalLength.longValue();
               // The length is treated as seconds: 3725 gives hours 1 and minutes (3725 - 3600) /
               // 60 = 2, shown as "1 h 2 m", while 125 gives "2 m".
               long hours = seconds / 3600L;
               long minutes = (seconds - 3600L * hours) / 60L;
               String formatted;
               if (hours > 0L) {
                  Object[] args = new Object[]{hours, minutes};
                  formatted = String.format("%d h %d m", Arrays.copyOf(args, 2));
               } else {
                  Object[] args = new Object[]{minutes};
                  formatted = String.format("%d m", Arrays.copyOf(args, 1));
               }

               ListeningAnalysisBinding binding = activity.binding;
               if (binding != null) {
                  binding.durationText.setText(formatted);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            }

            adapter = activity.adapter;
            if (adapter != null) {
               // The list is replaced with the result's podcasts even when the total length is
               // null.
               adapter.setNewData(result.getListenedPodcasts());
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
         } else if (result != null && result.getError() != null) {
            ListeningAnalysisBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // On error the duration text and list data are cleared before the error toast, so
            // figures from an earlier result do not remain.
            binding.durationText.setText("");
            adapter = activity.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }

            adapter.setNewData(null);
            ToastUtils.showError(activity, result.getError(), 0);
         }

         return unit;
      }
      case 1: {
         Map permissionResults = (Map) input;
         int defaultState = ListeningAnalysisActivity.DEFAULT_STATE;
         int granted = 0;
         // Counts the granted entries only. The PDF is built only when that count equals the
         // length of the array held by permissions.
         for (Map.Entry entry : (Set<Map.Entry>) permissionResults.entrySet()) {
            if ((Boolean) entry.getValue()) {
               granted++;
            }
         }

         // For example, two requested permissions both mapped to true give 2 == 2 and the export
         // starts; one denial shows the no-permissions message instead.
         if (granted == ((String[]) activity.permissions.getValue()).length) {
            // A single empty string is emitted only to trigger the map step; mode 2 does not use
            // its value.
            Observable source = Observable.just("");
            ListeningAnalysisCallback createPdf = new ListeningAnalysisCallback(activity, 2);
            // Mode 2 runs on the main thread because it reads the adapter and views, and its
            // result reaches mode 3 on the main thread. The subscription is kept in
            // activity.subscriptions.
            Observable scheduled = source.map(new CallbackAdapter(createPdf, 24))
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread());
            ListeningAnalysisCallback onPdfCreated = new ListeningAnalysisCallback(activity, 3);
            // The PDF path from mode 2, possibly null, goes to mode 3, and errors from the chain
            // go to a handler built on the activity.
            Subscription subscription = scheduled.subscribe(new CallbackAdapter(onPdfCreated, 22)::handle,
                  new CallbackAdapter(activity, 23)::handle);
            activity.getSubscriptions().add(subscription);
         } else {
            ToastUtils.showMessage(activity, 0, activity.getString(R.string.listening_time_analysis_no_permissions), 1);
         }

         return unit;
      }
      case 2: {
         String trigger = (String) input;
         ListeningAnalysisViewModel viewModel = activity.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         // postValue is used to set the loading state. Both branches below post FALSE
         // when they finish.
         viewModel.getLoadingState().postValue(Boolean.TRUE);
         ListeningAnalysisBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // The screenshot is built from the adapter, not from the visible rows, so items scrolled
         // off-screen are included.
         RecyclerView recyclerView = binding.recyclerView;
         int initialHeight = ScreenshotUtils.itemHeight;
         RecyclerView.Adapter adapter = recyclerView.getAdapter();
         Bitmap screenshot = null;
         // With no adapter the screenshot stays null, and only the loading flag is reset below.
         if (adapter != null) {
            try {
               screenshot = null;
               Object[] logArgs = new Object[2];
               int itemCount = adapter.getItemCount();
               Paint paint = new Paint();
               int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);
               // With LruCache's default sizeOf each bitmap counts as one, so cacheSize bounds the
               // number of cached item bitmaps.
               int cacheSize = maxMemoryKb / 8;
               logArgs[0] = maxMemoryKb;
               logArgs[1] = itemCount;
               Logger2.debug("screenshot utils max memory = %d, size = %d", logArgs);
               LruCache<String, Bitmap> cache = new LruCache<>(cacheSize);
               int totalHeight = 0;
               // Render every item off-screen and keep its drawing cache
               for (int position = 0; position < itemCount; position++) {
                  RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView,
                        adapter.getItemViewType(position));
                  adapter.onBindViewHolder(holder, position);
                  // Width is forced to the RecyclerView width (1073741824 is MeasureSpec.EXACTLY),
                  // while height is left unspecified (0); only the measured width is used.
                  holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824),
                        View.MeasureSpec.makeMeasureSpec(0, 0));
                  View itemView = holder.itemView;
                  int measuredWidth = itemView.getMeasuredWidth();
                  int itemHeight = ScreenshotUtils.itemHeight;
                  // Every item is laid out at the fixed ScreenshotUtils.itemHeight rather than its
                  // measured height, so the total is itemCount * itemHeight, e.g. 5 items of 200
                  // px give a 1000 px bitmap.
                  itemView.layout(0, 0, measuredWidth, itemHeight);
                  holder.itemView.setDrawingCacheEnabled(true);
                  holder.itemView.buildDrawingCache();
                  Bitmap drawingCache = holder.itemView.getDrawingCache();
                  if (drawingCache != null) {
                     cache.put(String.valueOf(position), drawingCache);
                  }
                  totalHeight += itemHeight;
               }

               // The bitmap takes the RecyclerView's measured width; a background that is not a
               // plain ColorDrawable leaves it transparent.
               screenshot = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(screenshot);
               Drawable background = recyclerView.getBackground();
               if (background instanceof ColorDrawable) {
                  canvas.drawColor(((ColorDrawable) background).getColor());
               }

               // Stack the cached item bitmaps vertically
               int top = 0;
               for (int position = 0; position < itemCount; position++) {
                  Bitmap itemBitmap = cache.get(String.valueOf(position));
                  // An item with no cached bitmap still advances top by itemHeight, leaving its
                  // slot empty so later items stay aligned.
                  if (itemBitmap == null) {
                     top += ScreenshotUtils.itemHeight;
                     continue;
                  }
                  canvas.drawBitmap(itemBitmap, 0.0F, top, paint);
                  top += itemBitmap.getHeight();
                  // Each item bitmap is recycled right after drawing, since it is not used again.
                  itemBitmap.recycle();
               }
            } catch (Exception e) {
               Logger2.error("screenshot utils shot recycler view error = %s", e);
               Logger2.error("error: %s", e);
            }
         } else {
            screenshot = null;
         }

         Logger2.debug("screenshot utils bitmap size = %d",
               screenshot == null ? 0 : screenshot.getAllocationByteCount() / 1024);
         String pdfPath = null;
         if (screenshot != null) {
            if (activity.year == Calendar.getInstance().get(1)) {
               long currentTimeMillis = System.currentTimeMillis();
               Date date = new Date(currentTimeMillis);
               Locale locale = Locale.ENGLISH;
               new SimpleDateFormat("MMMM", locale).format(date);
            } else {
               activity.getString(R.string.listening_time_analysis_december);
            }

            // The title includes the activity's year and is also passed to buildPdfFileName for
            // the file name.
            String title = activity.getString(R.string.listening_time_analysis_pdf_title,
                  Integer.valueOf(activity.year));
            Logger2.debug("listening analysis pdf title = ".concat(title));
            ListeningAnalysisBinding headerBinding = activity.binding;
            if (headerBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View headerView = headerBinding.headerView;
            Bitmap headerBitmap;
            if (headerView == null) {
               headerBitmap = null;
            } else {
               // Header and footer are captured from their drawing caches; a missing view simply
               // leaves that part out of the page.
               headerView.setDrawingCacheEnabled(true);
               headerView.buildDrawingCache();
               headerBitmap = headerView.getDrawingCache();
            }

            ListeningAnalysisBinding footerBinding = activity.binding;
            if (footerBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View footerView = footerBinding.footerView;
            Bitmap footerBitmap;
            if (footerView == null) {
               footerBitmap = null;
            } else {
               footerView.setDrawingCacheEnabled(true);
               footerView.buildDrawingCache();
               footerBitmap = footerView.getDrawingCache();
            }

            String outputDir = PdfPaths.downloadDirectory;
            PdfDocument document = new PdfDocument();
            try {
               pdfPath = null;
               DisplayMetrics metrics = new DisplayMetrics();
               activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
               float screenHeight = metrics.heightPixels;
               float screenWidth = metrics.widthPixels;
               int headerHeight;
               if (headerBitmap != null) {
                  headerHeight = headerBitmap.getHeight();
               } else {
                  headerHeight = 0;
               }

               int listHeight = screenshot.getHeight();
               int listWidth = screenshot.getWidth();
               int footerHeight = 0;
               int footerWidth;
               if (footerBitmap != null) {
                  footerHeight = footerBitmap.getHeight();
                  footerWidth = footerBitmap.getWidth();
               } else {
                  footerWidth = 0;
               }

               int contentHeight = headerHeight + listHeight;
               // The page is at least one screen tall and otherwise fits header, list, footer and
               // 140 px of margins: with header 300, list 1000 and footer 100 on a 2000 px screen,
               // 1540 < 2000, so the page is 2000 px.
               int pageHeight = (int) Math.max(screenHeight, contentHeight + footerHeight + 140);
               PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder((int) screenWidth,
                     pageHeight, 1).create());
               Canvas canvas = page.getCanvas();
               Paint paint = new Paint();
               // -1 is opaque white, painted over the whole page first.
               paint.setColor(-1);
               canvas.drawPaint(paint);
               if (headerBitmap != null) {
                  // The header sits 30 px from the top and the list starts 90 px below the
                  // header's height, leaving a 60 px gap between them.
                  canvas.drawBitmap(headerBitmap, 0.0F, 30.0F, null);
               }
               canvas.drawBitmap(Bitmap.createScaledBitmap(screenshot, listWidth, listHeight, true), 0.0F,
                     headerHeight + 90, null);
               if (footerBitmap != null) {
                  // The footer is centred horizontally and pinned 30 px above the page bottom, but
                  // never placed above contentHeight + 110. In the example, max(1410, 2000 - 100 -
                  // 30) = 1870. When the page height comes from the content, both terms are equal
                  // because 140 = 110 + 30.
                  canvas.drawBitmap(footerBitmap, (screenWidth - footerWidth) / 2.0F,
                        Math.max(contentHeight + 110, pageHeight - footerHeight - 30), null);
               }
               // The page must be finished before writeTo; missing parent directories are created
               // before the file is opened.
               document.finishPage(page);
               pdfPath = PdfPaths.downloadDirectory + PdfPaths.buildPdfFileName(title);
               File file = new File(pdfPath);
               Logger2.debug("pdf utils create pdf path = %s", pdfPath);
               if (file.getParentFile() != null && !file.getParentFile().exists()) {
                  Logger2.debug("pdf utils create pdf path create file directory = %b",
                        file.getParentFile().mkdirs());
               }
               try (FileOutputStream out = new FileOutputStream(file)) {
                  document.writeTo(out);
               }
            } catch (Exception e) {
               // Any failure while drawing or writing makes the result null, so mode 3 shows no
               // dialog; the finally block closes the document either way.
               pdfPath = null;
               Logger2.error("pdf utils create pdf error = %s", e);
               Logger2.error("error: %s", e);
            } finally {
               document.close();
            }

            ListeningAnalysisViewModel doneViewModel = activity.viewModel;
            if (doneViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            doneViewModel.getLoadingState().postValue(Boolean.FALSE);
         } else {
            ListeningAnalysisViewModel doneViewModel = activity.viewModel;
            if (doneViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            doneViewModel.getLoadingState().postValue(Boolean.FALSE);
            pdfPath = null;
         }

         // This returned path is what the Rx chain passes to mode 3.
         return pdfPath;
      }
      default: {
         String path = (String) input;
         int defaultState = ListeningAnalysisActivity.DEFAULT_STATE;
         // A null or empty path, as any failed export produces, shows nothing.
         if (!TextUtils.isEmpty(path)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.listening_time_analysis_dialog_title);
            builder.setMessage(R.string.listening_time_analysis_dialog_msg);
            builder.setPositiveButton(R.string.listening_time_analysis_dialog_ok, new ActionDialogListener(activity, 1));
            builder.setNegativeButton(R.string.cancel, new DialogClickListener(4));
            AlertDialog dialog = builder.create();
            dialog.show();
            // The buttons are fetched after show(), since AlertDialog creates them when shown; -2
            // is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE.
            dialog.getButton(-2).setAllCaps(false);
            dialog.getButton(-1).setAllCaps(false);
         }

         return unit;
      }
      }
   }
}
