/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and a
 * kind, and the interface through which it is invoked decides which method runs. onActivityResult
 * handles a profile photo crop by copying the image to the cache, checking its size and uploading
 * it as a multipart part. apply posts a gzip-compressed JSON log batch over HttpURLConnection and
 * maps the outcome to a status result, while onChanged and then branch on kind to update a screen
 * from a network response or finish a task. Every method casts target to one fixed type, so an
 * instance must be built with the target its caller's path expects.
 */
package app.photo;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Response;

import cct.CctTransportBackend;

import com.selrilix.topup.ui.billpay.BillpayFragment;
import com.canhub.cropper.CropImageView;
import com.belmelin.reseller.ui.history.HistoryFragment;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.norbetor.MyResellersFragment;
import com.belmelin.reseller.ui.profile.ProfileFragment;
import com.belmelin.reseller.ui.registration.RegistrationFragment;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import f7.j0_2;

import com.belmelin.reseller.databinding.FragmentRegistrationBinding;
import com.belmelin.reseller.databinding.ProfileFragmentBinding;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import app.history.HistoryAdapter;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

import com.belmelin.reseller.databinding.MyResellersBinding;

import com.google.firebase.crashlytics.internal.Logger;

import com.google.android.datatransport.runtime.logging.Logging;

import com.google.firebase.inject.Provider;

import app.profile.ProfileViewModel;

import com.google.android.datatransport.runtime.retries.Function;

import reseller.MyResellerAdapter;

import com.google.android.gms.tasks.Continuation;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.model.StatusResponse;
import app.model.DialogHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.datatransport.cct.internal.LogResponse;

import com.belmelin.reseller.databinding.FragmentHistoryBinding;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback; {@code kind} selects which screen or task this instance serves.
 */
public final class CallbackAdapter implements
        Provider,
        Observer,
        Function,
        Continuation,
        OnCompleteListener<Void>,
        ActivityResultCallback {
    /**
     * Picks the branch in onChanged and then; target must be the type that branch
     * casts to, or the cast fails.
     */
    public final int kind;
    /**
     * The object each callback acts on; it is cast anew on every call, so a wrong type shows up
     * only as a ClassCastException when the callback fires.
     */
    public final Object target;

    /**
     * Stores both values unchanged and validates nothing, so pairing kind with a matching target
     * is up to the code that builds the instance.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives the crop screen's result. On a crop error it only shows an error toast; otherwise
     * it shows the cropped image, resolves a local file for it, rejects files over 500 KB and
     * hands the rest to the view model's uploadImage. The outer catch passes checked exceptions
     * from file creation and stream closing straight through.
     */
    @Override
    public void onActivityResult(Object result) {
        try {
            ProfileFragment fragment = (ProfileFragment) target;
            CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Exception error = cropResult.getError();
            Context context;
            String message;
            // A null error means the crop succeeded; its content URI is shown in the profile image
            // view before any file or upload work starts.
            if (error == null) {
                Uri uri = cropResult.getUriContent();
                ProfileFragmentBinding profileBinding = fragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                profileBinding.profileImage.setImageURI(uri);
                Context fragmentContext = fragment.requireContext();
                Uri uri2 = cropResult.getUriContent();
                String filePath;
                // filePath ends as either the URI's own path or the path of a cache copy; a null
                // URI leaves it null, and the checkNotNull below then throws NullPointerException.
                if (uri2 == null) {
                    filePath = null;
                } else {
                    String path = uri2.getPath();
                    if (path != null && StringsKt.startsWith(path, "file://", false)) {
                        filePath = uri2.getPath();
                        Intrinsics.checkNotNull(filePath);
                    } else {
                        String extensionFromMimeType;
                        // For content URIs the extension comes from the resolver's MIME type, so
                        // image/jpeg maps to jpg; other schemes take it from the path's file name.
                        // Either lookup may give null.
                        if (Intrinsics.areEqual(uri2.getScheme(), "content")) {
                            extensionFromMimeType = MimeTypeMap.getSingleton()
                                    .getExtensionFromMimeType(fragmentContext.getContentResolver().getType(uri2));
                        } else {
                            String path1 = uri2.getPath();
                            if (path1 == null) {
                                extensionFromMimeType = null;
                            } else {
                                extensionFromMimeType = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path1))
                                        .toString());
                            }
                        }
                        // With no known extension the name still gets its dot and so ends in a
                        // bare period.
                        String extension = extensionFromMimeType == null ? "" : extensionFromMimeType;
                        Locale locale = Locale.getDefault();
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(new Date());
                        // The pick's time names the cache file, so a new pick does not overwrite
                        // the file of an upload still running.
                        String uniqueName = "temp_file_" + timeStamp + "." + extension;
                        File cacheDir = fragmentContext.getCacheDir();
                        File tempFile = new File(cacheDir, uniqueName);
                        // The return value is ignored: if the file already exists, the
                        // FileOutputStream below truncates and rewrites it.
                        tempFile.createNewFile();
                        // Copy the picked content into a cache file so it can be uploaded
                        FileOutputStream fileOut = null;
                        InputStream iStream = null;
                        try {
                            fileOut = new FileOutputStream(tempFile);
                            iStream = fragmentContext.getContentResolver().openInputStream(uri2);
                            // A null stream from the resolver leaves an empty cache file, which
                            // then passes the size check as 0 KB.
                            if (iStream != null) {
                                byte[] buf = new byte[8192];
                                while (true) {
                                    int read = iStream.read(buf);
                                    // read returns -1 at end of stream; a zero-length read also
                                    // ends the loop.
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOut.write(buf, 0, read);
                                }
                            }
                            // Both streams are closed in finally on every path, including the
                            // early return after a failed copy; an exception from close itself
                            // propagates.
                            fileOut.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A copy that failed is not uploaded; the error shows as for a failed crop.
                            Toast.makeText(fragmentContext, "uploading Error" + e, Toast.LENGTH_SHORT).show();
                            return;
                        } finally {
                            if (iStream != null) {
                                iStream.close();
                            }
                            if (fileOut != null) {
                                fileOut.close();
                            }
                        }
                        // From here on the cache copy, not the content URI, is the file that gets
                        // measured and uploaded.
                        filePath = tempFile.getPath();
                        Intrinsics.checkNotNullExpressionValue(filePath,
                                "getFileFromContentUri(context, uri, uniqueName).path");
                    }
                }
                Intrinsics.checkNotNull(filePath);
                File file = new File(filePath);
                // Integer division gives whole kilobytes rounded down: 512,000 bytes gives 500 and
                // passes, while 513,024 bytes gives 501 and is rejected. The value goes through a
                // String and back to int before the comparison.
                String sizeKb = String.valueOf(file.length() / 1024);
                Intrinsics.checkNotNullExpressionValue(sizeKb, "valueOf(file.length() / 1024)");
                if (Integer.parseInt(sizeKb) > 500) {
                    Toast.makeText(fragment.requireContext(),
                            "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb\u09e6\u09e6 kb  \u09b8\u09be\u0987\u09af\u09c7\u09b0 \u09ac\u09be \u09a4\u09be\u09b0 \u0995\u09ae \u09b8\u09be\u0987\u099c\u09c7\u09b0 \u099b\u09ac\u09bf \u0986\u09aa\u09cd\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8 ! ",
                            Toast.LENGTH_SHORT).show();
                    // Returning here skips both the upload and the closing toast.
                    return;
                } else {
                    // A file of 500 KB or less gets a progress toast before the upload request is
                    // built.
                    Toast.makeText(fragment.requireContext(),
                            "\u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ...",
                            Toast.LENGTH_SHORT).show();
                    ProfileViewModel profileViewModel = fragment.viewModel;
                    // An unset view model throws UninitializedPropertyAccessException; the throw
                    // null after it is never reached.
                    if (profileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    MediaType mediaType = MediaType.parse("multipart/form-data");
                    RequestBody reqFile = RequestBody.create(mediaType, file);
                    Ref.ObjectRef<MultipartBody.Part> objectHolder = new Ref.ObjectRef<>();
                    String fileName = file.getName();
                    // Builds the multipart Content-Disposition header for the image part
                    StringBuilder disposition = new StringBuilder("form-data; name=");
                    // For a cache copy the finished header reads form-data; name="imageFile";
                    // filename="temp_file_<time>.jpg", and it is trimmed before being added.
                    disposition.append('"').append("imageFile").append('"');
                    if (fileName != null) {
                        disposition.append("; filename=");
                        disposition.append('"').append(fileName).append('"');
                    }
                    Headers.Builder headersBuilder = new Headers.Builder();
                    String dispositionValue = disposition.toString();
                    headersBuilder.add("Content-Disposition", dispositionValue.trim());
                    // MultipartBody.Part.create rejects headers that already carry Content-Type or
                    // Content-Length; only Content-Disposition is set here.
                    objectHolder.element = MultipartBody.Part.create(headersBuilder.build(), reqFile);
                    // The upload starts here; this method neither waits for nor observes its
                    // result.
                    profileViewModel.uploadImage(objectHolder.element);
                }
                // When the crop gave no URI, nothing more is shown. A file the size check
                // rejected returned above.
                if (uri == null) {
                    return;
                }
                // A successful crop with a URI ends with a generic uploading toast, shown after
                // the upload call has been made.
                context = fragment.requireContext();
                message = "uploading Photos";
            } else {
                // A crop error skips file handling and upload; the toast appends the exception's
                // text to the message.
                context = fragment.requireContext();
                message = "uploading Error" + error;
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves the method unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs one upload of a log batch: it opens a connection on the request's URL, writes the batch
     * as gzip-compressed JSON, then turns the reply into a result carrying a code, an optional
     * redirect URL and a wait time. Failures while connecting or writing become synthetic 500 or
     * 400 results instead of exceptions; an IOException while reading the response is rethrown.
     */
    public Object apply(Object request) throws IOException {
        try {
            CctTransportBackend backend = (CctTransportBackend) target;
            CctTransportBackend.a_2 backendRequest = (CctTransportBackend.a_2) request;
            Objects.requireNonNull(backend);
            Logging.d("CctTransportBackend", "Making request to: %s", backendRequest.a);
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from
            // backend.g.
            HttpURLConnection urlConnection = (HttpURLConnection) backendRequest.a.openConnection();
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(backend.g);
            urlConnection.setDoOutput(true);
            // Redirects are not followed automatically; a 301, 302 or 307 reply is returned below
            // together with its Location URL.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
            // The body is compressed before sending, and a reply the server marks as gzip is
            // unpacked below.
            urlConnection.setRequestProperty("Content-Encoding", "gzip");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = backendRequest.c;
            // The API key header is sent only when the request carries a key; a null key omits it.
            if (apiKey != null) {
                urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            try {
                OutputStream ostream = urlConnection.getOutputStream();
                try {
                    // These nested blocks behave like try-with-resources: on failure each stream
                    // is closed, any close error is attached as suppressed, and the original is
                    // rethrown.
                    GZIPOutputStream gzipStream = new GZIPOutputStream(ostream);
                    try {
                        DataEncoder encoder = backend.a;
                        BatchedLogRequest payload = backendRequest.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        encoder.encode(payload, writer);
                    } catch (Throwable th) {
                        try {
                            gzipStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    // Closing the gzip stream writes its trailer and also closes the connection's
                    // output stream, so the body is complete before the response is read below.
                    gzipStream.close();
                } catch (Throwable th3) {
                    if (ostream != null) {
                        try {
                            ostream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                    }
                    throw th3;
                }
                if (ostream != null) {
                    ostream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                // A host that cannot be reached or resolved yields a 500 result with no redirect
                // and zero wait, not an exception.
                Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new CctTransportBackend.b_2(500, null, 0L);
            } catch (EncodingException | IOException e2) {
                // An EncodingException from the encoder, or any other IOException while writing,
                // yields a 400 result.
                Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                return new CctTransportBackend.b_2(400, null, 0L);
            }
            // This call waits for the server's reply; an IOException here is not mapped to a
            // status and leaves through the outer catch.
            int responseCode = urlConnection.getResponseCode();
            Logging.d("CctTransportBackend", "Status Code: %d", responseCode);
            Logging.i("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"));
            Logging.i("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"));
            // Example: a 302 whose Location points elsewhere returns code 302 and that URL; a
            // missing Location header makes new URL throw MalformedURLException.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                return new CctTransportBackend.b_2(responseCode, new URL(urlConnection.getHeaderField("Location")), 0L);
            }
            // Every other non-200 code, such as 404 or 503, is returned with no URL and zero wait,
            // and the body is not read.
            if (responseCode != 200) {
                return new CctTransportBackend.b_2(responseCode, null, 0L);
            }
            CctTransportBackend.b_2 backendResponse;
            try (InputStream inputStream = urlConnection.getInputStream()) {
                // The reply is unzipped only when its Content-Encoding header is exactly gzip;
                // otherwise the raw stream is parsed.
                InputStream inputStream2 = "gzip".equals(urlConnection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // The parsed LogResponse supplies the delay before the next request, which is
                    // the only value kept from the body.
                    long waitMillis = LogResponse.fromJson(
                            new BufferedReader(new InputStreamReader(inputStream2))).getNextRequestWaitMillis();
                    backendResponse = new CctTransportBackend.b_2(responseCode, null, waitMillis);
                } catch (Throwable th5) {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (Throwable th6) {
                            th5.addSuppressed(th6);
                        }
                    }
                    throw th5;
                }
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            }
            return backendResponse;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Logs under the login fragment's TAG whether the task succeeded; a failure's exception is not
     * logged and nothing else happens.
     */
    @Override
    public void onComplete(Task<Void> task) {
        LoginFragment fragment = (LoginFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        String message = !task.isSuccessful() ? "Subscribe failed" : "Subscribed";
        Log.d(fragment.TAG, message);
    }

    /**
     * Handles a network Response for one of four screens chosen by kind: 1 for billers, 6 for
     * history, 8 for resellers, and every other value for registration. Each branch returns
     * straight after its work.
     */
    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 1:
                {
                    BillpayFragment fragment = (BillpayFragment) target;
                    Response result = (Response) data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null Response is ignored here without any message.
                    if (result != null) {
                        if (result.isSuccessful()) {
                            Toast.makeText(fragment.requireContext(),
                                    "\u09aa\u09cd\u09b0\u09cb\u09ad\u09be\u0987\u09a1\u09be\u09b0 \u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7 ",
                                    Toast.LENGTH_SHORT).show();
                            Object body = result.body();
                            Intrinsics.checkNotNull(body);
                            // A successful body must be a non-null collection; it is copied into a
                            // new list, so later changes to the body do not reach billers.
                            fragment.billers = new ArrayList<>((Collection) body);
                        } else {
                            Context context = fragment.requireContext();
                            // The failure dialog gets the HTTP code, so a 500 reply is shown as
                            // 500; the trailing 0 is passed through as is.
                            DialogHelper.showError("Provider Loading Failed", result.code(), context, 0);
                        }
                    }
                    return;
                }
            case 6:
                {
                    HistoryFragment fragment = (HistoryFragment) target;
                    Response result = (Response) data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentHistoryBinding historyBinding = fragment.binding;
                    Intrinsics.checkNotNull(historyBinding);
                    // The progress bar is hidden first, so it disappears for success, failure and
                    // a null Response alike.
                    historyBinding.progressBar.setVisibility(View.GONE);
                    if (result != null) {
                        if (result.isSuccessful()) {
                            FragmentHistoryBinding historyBinding2 = fragment.binding;
                            Intrinsics.checkNotNull(historyBinding2);
                            historyBinding2.recyclerView.setHasFixedSize(true);
                            FragmentHistoryBinding historyBinding3 = fragment.binding;
                            Intrinsics.checkNotNull(historyBinding3);
                            RecyclerView recyclerView = historyBinding3.recyclerView;
                            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                            // With a null body the list gets its layout manager but no adapter, so
                            // its contents stay as they were.
                            if (result.body() != null) {
                                FragmentHistoryBinding historyBinding4 = fragment.binding;
                                Intrinsics.checkNotNull(historyBinding4);
                                RecyclerView recyclerView2 = historyBinding4.recyclerView;
                                Object body = result.body();
                                Intrinsics.checkNotNull(body);
                                List list = (List) body;
                                Context context = fragment.requireContext();
                                recyclerView2.setAdapter(new HistoryAdapter(list, context, fragment));
                            }
                        } else {
                            // Any non-2xx reply gives the same generic toast; the code is not
                            // shown.
                            Toast.makeText(fragment.getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
            case 8:
                {
                    MyResellersFragment fragment = (MyResellersFragment) target;
                    Response result = (Response) data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Context context;
                    String message;
                    // A null Response is reported as no resellers found, while an unsuccessful one
                    // shows its HTTP code.
                    if (result != null) {
                        if (result.isSuccessful()) {
                            MyResellersBinding myResellersBinding = fragment.binding;
                            Intrinsics.checkNotNull(myResellersBinding);
                            myResellersBinding.recyclerView.setHasFixedSize(true);
                            Object body = result.body();
                            Intrinsics.checkNotNull(body);
                            List allResellers = (List) body;
                            MyResellersBinding myResellersBinding2 = fragment.binding;
                            Intrinsics.checkNotNull(myResellersBinding2);
                            RecyclerView recyclerView = myResellersBinding2.recyclerView;
                            fragment.requireContext();
                            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
                            MyResellersBinding myResellersBinding3 = fragment.binding;
                            Intrinsics.checkNotNull(myResellersBinding3);
                            // The reseller adapter gets the whole list along with the fragment;
                            // returning next skips the toast shared by the two failure paths.
                            myResellersBinding3.recyclerView.setAdapter(new MyResellerAdapter(allResellers, fragment));
                            return;
                        }
                        context = fragment.requireContext();
                        message = "Somethign went wrong: code: " + result.code();
                    } else {
                        context = fragment.requireContext();
                        message = "No reseller Found!";
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                {
                    // Every kind other than 1, 6 and 8 lands here and expects a
                    // RegistrationFragment target; result is used without a null check, so it must
                    // be non-null.
                    RegistrationFragment fragment = (RegistrationFragment) target;
                    Response result = (Response) data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentRegistrationBinding registrationBinding = fragment.binding;
                    Intrinsics.checkNotNull(registrationBinding);
                    registrationBinding.progressBar.setVisibility(View.GONE);
                    // A 2xx reply is judged again by the status string in its body; only an exact,
                    // case-sensitive "success" counts.
                    if (result.isSuccessful()) {
                        Object body = result.body();
                        Intrinsics.checkNotNull(body);
                        StatusResponse response = (StatusResponse) body;
                        if (response.getStatus().equals("success")) {
                            FragmentRegistrationBinding registrationBinding2 = fragment.binding;
                            Intrinsics.checkNotNull(registrationBinding2);
                            // The register button is disabled only on success, so after a failed
                            // registration it can still be pressed again.
                            registrationBinding2.registerButton.setEnabled(false);
                            new DialogHelper()
                                    .success(fragment.requireContext(), response.getResponse(),
                                    "\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7!");
                        } else {
                            new DialogHelper()
                                    .error(fragment.requireContext(), response.getResponse(),
                                    "\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7!");
                        }
                    } else {
                        // An HTTP failure toast appends the response code to its message.
                        Toast.makeText(fragment.getActivity(),
                                "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09aa\u09cd\u09b0\u09ac\u09b2\u09c7\u09ae\u0983 \u09aa\u09cd\u09b0\u09ac\u09b2\u09c7\u09ae \u0995\u09cb\u09a1\u0983 "
                                + result.code(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }

    /**
     * Completes a task continuation by kind: 4 logs the outcome of enqueueing a crash report and
     * returns it as a Boolean, while every other kind copies the task's result or exception onto a
     * TaskCompletionSource and returns null.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 4:
                {
                    Objects.requireNonNull((SessionReportingCoordinator) target);
                    boolean enqueued;
                    // On success the report is already queued, so its file on disk is deleted; a
                    // failed delete is only logged as a warning and still counts as enqueued.
                    if (task.isSuccessful()) {
                        CrashlyticsReportWithSessionId crashlyticsReport = (CrashlyticsReportWithSessionId) task.getResult();
                        Logger logger = Logger.getLogger();
                        logger.d(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(crashlyticsReport.getSessionId()).toString());
                        File file = crashlyticsReport.getReportFile();
                        if (file.delete()) {
                            logger.d(new StringBuilder("Deleted report file: ").append(file.getPath())
                                    .toString());
                        } else {
                            logger.w(new StringBuilder("Crashlytics could not delete report file: ")
                                    .append(file.getPath()).toString());
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.getException());
                        enqueued = false;
                    }
                    // The boolean is boxed into the returned Object and is true only when the task
                    // succeeded.
                    return enqueued;
                }
            default:
                {
                    // Mirrors the finished task onto the target source, so anything waiting on
                    // that source's task sees the same outcome.
                    TaskCompletionSource tcs = (TaskCompletionSource) target;
                    ExecutorService executorService = j0_2.a;
                    if (task.isSuccessful()) {
                        tcs.setResult(task.getResult());
                    } else {
                        // A cancelled task is unsuccessful but has no exception, so requireNonNull
                        // throws NullPointerException here instead of failing the source.
                        Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        tcs.setException(exception);
                    }
                    return null;
                }
        }
    }

    /**
     * Delegates to the target, which must itself be a Provider; whether a fresh or a cached value
     * comes back depends on that target.
     */
    @Override
    public Object get() {
        return ((Provider) target).get();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
