/*
 * Shows a PDF either from a downloaded episode file on disk or from a URL fetched in the
 * background. onMAMCreate chooses the source: an Episode in the extras comes first, otherwise the
 * intent's data URI is parsed with okhttp and an access token is appended to it. If neither gives
 * a URL, it shows an invalid-parameter toast and finishes. loadPdf then opens the local file
 * directly, or runs an RxJava pipeline on the IO scheduler whose success and error are delivered
 * on the main thread to two PdfLoadCallback instances.
 */
package com.elrinix.app.podcast.ui.pdf;

import android.net.Uri;
import android.os.Bundle;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.widget.TitleBar;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.ActivityPdfReaderBinding;
import rx.Observable;
import unnamed.EpisodePlayHelper;
import unnamed.Logger2;
import unnamed.PdfLoadCallback;
import okhttp3.HttpUrl;
import rx.Subscription;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.Preferences;
import unnamed.TaskDispatcher2;
import rx.schedulers.Schedulers;

public class PdfReaderActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public Episode episode;
    /**
     * True only when the episode's download state is SUCCESS; loadPdf then treats pdfUrl as a
     * local file path rather than a URL.
     */
    public boolean downloaded;
    public String pdfUrl;
    public ActivityPdfReaderBinding binding;

    public PdfReaderActivity() {
        downloaded = false;
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        HttpUrl parsedUrl;
        super.onMAMCreate(savedInstanceState);
        binding = ActivityPdfReaderBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        getTitleBar().init(R.drawable.back_btn_bg, 0, 0);
        getTitleBar().setListener(TitleBar.simpleListener(this));
        Bundle b = getIntent().getExtras();
        if (b != null) {
            episode = (Episode) b.getSerializable("episode");
            if (episode != null) {
                pdfUrl = EpisodePlayHelper.resolvePlayUrl(episode, false);
                downloaded = episode.getState() == HttpHandler.State.SUCCESS;
            }
        }
        Logger2.debug("pdf url = %s", pdfUrl);
        Uri u = getIntent().getData();
        Logger2.debug("load pdf uri = %s", u);
        // A URL taken from the episode wins, so the intent data URI is only read when the extras
        // gave nothing.
        if (pdfUrl != null) {
            // loaded once, below
        } else {
            if (u != null) {
                String uri = u.toString();
                parsedUrl = null;
                try {
                    HttpUrl.Builder rb2 = new HttpUrl.Builder();
                    // With a null base the string must be a complete URL, and okhttp's HttpUrl
                    // accepts only http and https, so any other URI leaves parsedUrl null and ends
                    // in the invalid-parameter toast.
                    rb2.parse$okhttp(null, uri);
                    parsedUrl = rb2.build();
                } catch (IllegalArgumentException e) {
                    // an unparseable uri leaves parsedUrl null
                }
                if (parsedUrl != null) {
                    HttpUrl.Builder f = parsedUrl.newBuilder();
                    f.addQueryParameter("access_token", Preferences.getAccessToken());
                    pdfUrl = f.build().toString();
                }
                Logger2.debug("uri from external = %s", u);
            }
        }
        if (pdfUrl != null) {
            loadPdf();
        } else {
            ToastUtils.showToast(this, getString(R.string.invalid_param), 0);
            finish();
        }
    }

    public final void loadPdf() {
        // Downloaded episodes skip the network path; if the file no longer exists, nothing is
        // loaded and the indicator stays hidden.
        if (downloaded) {
            binding.loadingIndicator.hide();
            File source = new File(pdfUrl);
            if (source.exists()) {
                binding.pdfView.fromFile(source).load();
                // The episode is marked played only after a local file has actually been handed to
                // the viewer.
                EpisodePlayHelper.markPlayed(episode);
                return;
            }
            return;
        }
        binding.loadingIndicator.show();
        // The TaskDispatcher2 mapping runs on the IO thread; callback mode 0 receives the result
        // and mode 1 the error, both on the main thread.
        Subscription startedTask = (Observable.just(pdfUrl))
                .map(new TaskDispatcher2(20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfLoadCallback(this, 0), new PdfLoadCallback(this, 1));
        subscriptions.add(startedTask);
    }
}
