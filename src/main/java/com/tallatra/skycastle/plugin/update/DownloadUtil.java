/*
 * Downloads a URL to a file on OkHttp's background threads and reports progress and the result
 * through OnDownloadListener. get() lazily creates one shared instance. Its client is built once
 * in the constructor from the timeout fields, so changing those fields later has no effect on that
 * client. download first cancels any queued or running call tagged with the same URL. It then
 * enqueues a new call through Firebase Performance's wrapper and streams the body in 2 KB chunks
 * to destFileDir/destFileName.
 */
package com.tallatra.skycastle.plugin.update;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>描述：OKHttp工具类</p>
 */
public class DownloadUtil {

    /**
     * Holds the instance that get() returns. The constructor is public too, so other instances
     * with their own clients can exist.
     */
    private static DownloadUtil downloadUtil;

    /**
     * 指定连接超时时间 单位：秒
     * */
    public int connect_timeout = 30;
    /**
     * 读取超时时间 单位：秒
     * */
    public int read_timeout = 30;
    /**
     * 写入超时时间 单位：秒
     * */
    public int write_timeout = 180;

    /**
     * Built once from the builder, so every download on this instance shares one dispatcher. That
     * shared dispatcher is what lets cancelTag see earlier calls.
     */
    private final OkHttpClient okHttpClient;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();


    /**
     * Reads the timeout fields at their starting values: 30 s to connect, 180 s to write and 30 s
     * to read.
     */
    public DownloadUtil() {
        builder.connectTimeout(connect_timeout, TimeUnit.SECONDS);
        builder.writeTimeout(write_timeout, TimeUnit.SECONDS);
        builder.readTimeout(read_timeout, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {

        // 根据url标记取消已有的请求
        cancelTag(okHttpClient, url);

        // The URL is also the tag, which is how cancelTag finds an earlier call for the same URL.
        Request request = new Request.Builder().url(url).tag(url).build();
        Call call = okHttpClient.newCall(request);
        // Callbacks run on OkHttp's worker threads, not the main thread, so listener methods must
        // not touch views directly.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            //请求失败
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed(e);
            }

            //请求成功
            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                // The directory is created if it is missing. The result of mkdirs is not checked,
                // so a failure shows up later when FileOutputStream throws, and the error reaches
                // onDownloadFailed.
                File file = new File(destFileDir);
                if (!file.exists()) {
                    file.mkdirs();
                }

                File outfile = new File(file, destFileName);

                try {
                    // A non-2xx status becomes an IOException. The catch below passes it to
                    // onDownloadFailed, the same route as a network failure.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is the total byte count reported by the response, and both
                    // progress callbacks use it.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(outfile);

                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: after 1,048,576 of 4,194,304 bytes, progress is (int)(0.25 *
                        // 100) = 25. The float math keeps integer division from giving 0 until the
                        // end.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        listener.onDownloading(progress);
                        // Both progress callbacks fire for every chunk: first the percent, then
                        // the bytes received so far with the total.
                        listener.onDownloading((long) (sum * 1.0f), total);
                    }

                    // onDownloadSuccess fires only after the whole body has been written and
                    // flushed; the streams are closed afterwards in finally.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(outfile);

                } catch (Exception e) {
                    // Any exception from opening the file, reading or writing lands here, so a
                    // partly written file may be left at outfile.
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        // Errors while closing are only printed; success or failure has already
                        // been reported by this point.
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 取消对应url和tag的请求
     */
    public void cancelTag(OkHttpClient okHttpClient, Object tag) {
        // A null tag returns at once. Queued and running calls are both scanned because a call
        // with the tag may be in either state.
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }


    /**
     * Callbacks arrive on OkHttp worker threads. For each download, the two onDownloading methods
     * fire once per chunk, followed by onDownloadSuccess or onDownloadFailed.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         * @param progress 下载百分比
         */
        void onDownloading(int progress);

        /**
         * 下载进度
         * @param networkUpdate 已下载字节数
         * @param mProgress 总字节数
         */
        void onDownloading(long networkUpdate, long mProgress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

}
