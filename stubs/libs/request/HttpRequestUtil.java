/*
 * Stand-in for the HttpRequestUtil request-builder library (not the real library): builds OkHttp 2
 * requests from what shlib's HttpClient and CommonService pass and runs them on shlib's
 * OkHttpManager, which parses the answer into the callback's class on the main thread.
 * GET sends the params as a query; POST, PUT and DELETE as a form body; upload as multipart;
 * download streams the body to destFileDir/destFileName and reports progress.
 */
package request;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.pelreren.iehp.smart.shlib.http.HttpCallback;
import com.pelreren.iehp.smart.shlib.http.OkHttpManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestUtil {

    public static class FileRequestBuilder {
        private String url;
        private Map<String, Object> params = new HashMap<>();
        private Map<String, String> headers = new HashMap<>();
        private Pair[] files;
        private Object tag;
        private String destFileDir;
        private String destFileName;

        public FileRequestBuilder with(Context context, String url) {
            this.url = url;
            return this;
        }

        public FileRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public FileRequestBuilder params(Map<String, Object> params) {
            if (params != null) {
                this.params = params;
            }
            return this;
        }

        public FileRequestBuilder headers(Map<String, String> headers) {
            if (headers != null) {
                this.headers = headers;
            }
            return this;
        }

        public FileRequestBuilder showToast(boolean showToast) {
            return this;
        }

        public FileRequestBuilder files(Pair[] files) {
            this.files = files;
            return this;
        }

        public FileRequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public FileRequestBuilder destFileDir(String destFileDir) {
            this.destFileDir = destFileDir;
            return this;
        }

        public FileRequestBuilder destFileName(String destFileName) {
            this.destFileName = destFileName;
            return this;
        }

        public void get(HttpCallback callback) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                OkHttpManager.getInstance().deliverFailure(null, new IOException("bad url " + url), callback);
                return;
            }
            HttpUrl.Builder b = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            send(requestBuilder().url(b.build()).get().build(), callback);
        }

        public void post(HttpCallback callback) {
            send(requestBuilder().url(url).post(form()).build(), callback);
        }

        public void put(HttpCallback callback) {
            send(requestBuilder().url(url).put(form()).build(), callback);
        }

        public void delete(HttpCallback callback) {
            send(requestBuilder().url(url).delete(form()).build(), callback);
        }

        public void upload(HttpCallback callback) {
            MultipartBuilder body = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), text(e.getValue()));
            }
            if (files != null) {
                for (Pair pair : files) {
                    File file = (File) pair.second;
                    body.addFormDataPart((String) pair.first, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            send(requestBuilder().url(url).post(body.build()).build(), callback);
        }

        public void download(final HttpCallback callback) {
            final OkHttpManager manager = OkHttpManager.getInstance();
            final Request request = requestBuilder().url(url).get().build();
            callback.onBefore(request);
            manager.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    manager.deliverFailure(req, e, callback);
                }

                @Override
                public void onResponse(Response response) {
                    if (!response.isSuccessful()) {
                        manager.deliverFailure(request, new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    try {
                        final File file = save(response, callback, manager);
                        manager.getDelivery().postWith(null, file, new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(file);
                                callback.onAfter();
                            }
                        });
                    } catch (IOException e) {
                        manager.deliverFailure(request, e, callback);
                    }
                }
            });
        }

        private File save(Response response, final HttpCallback callback, OkHttpManager manager) throws IOException {
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            long total = response.body().contentLength();
            long sum = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    if (total > 0) {
                        final float progress = sum * 1.0f / total;
                        manager.getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.inProgress(progress);
                            }
                        });
                    }
                }
            }
            return file;
        }

        private Request.Builder requestBuilder() {
            Request.Builder b = new Request.Builder().headers(Headers.of(headers));
            if (tag != null) {
                b.tag(tag);
            }
            return b;
        }

        private RequestBody form() {
            if (params.isEmpty()) {
                return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "");
            }
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), text(e.getValue()));
            }
            return form.build();
        }

        private void send(Request request, HttpCallback callback) {
            OkHttpManager.getInstance().enqueue2(request, callback);
        }

        private static String text(Object value) {
            if (value == null) {
                return "";
            }
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                return String.valueOf(value);
            }
            return new Gson().toJson(value);
        }
    }
}
