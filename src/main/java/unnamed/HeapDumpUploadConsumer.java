/*
 * Acts on heap dump upload requests in two modes chosen by kind. With kind 0 the target is a crash
 * reporting session, and each request starts an upload of the named dump file: a request carrying
 * an upload handle resumes that upload with PUT, and one without builds an upload URL and starts a
 * fresh POST. Any other kind treats the target as a list and removes the request from it. A new
 * upload starts only when the handler's previous upload future is cancelled or done, and the new
 * future then replaces it, so this code never starts a second upload while one is running.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;

public final class HeapDumpUploadConsumer implements Consumer {
    public final byte kind;
    public final Object target;

    public HeapDumpUploadConsumer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CrashReportingSession session = (CrashReportingSession) this.target;
                HeapDumpUploadRequest request = (HeapDumpUploadRequest) obj;
                String appValue = (String) session.appInfo.value;
                String requestId = request.id;
                String dumpName = request.dumpName;
                // Level 3 is Log.DEBUG, so the message appears only when debug logging is on for
                // this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "About to trigger an upload!", null);
                }
                String uploadHandle = request.uploadHandle;
                if (uploadHandle != null) {
                    HeapDumpUploadHandler handler = session.uploadHandler;
                    ScottyUploadTask task = new ScottyUploadTask(session, dumpName, (byte) 0);
                    // While an upload is still running, the request is dropped without logging or
                    // cleanup.
                    if (handler.uploadFuture.isCancelled() || handler.uploadFuture.isDone()) {
                        File file = handler.getDumpFile(dumpName);
                        if (file.exists()) {
                            try {
                                NamedValue credentialsHolder = handler.credentialsHolder;
                                HeapDumpFile heapDumpFile = new HeapDumpFile(file);
                                // The stream is stored on the task before the upload starts, so
                                // the catch below can close it through the task.
                                task.stream = heapDumpFile;
                                ServiceCredentials credentials = (ServiceCredentials) credentialsHolder.value;
                                ResumableUploadRequest upload = new ResumableUploadRequest(uploadHandle, "PUT", null, heapDumpFile, null, credentials, true);
                                upload.setListener(task, 1048576, 500);
                                Log.i("FirebaseCrashlytics", "Resuming a heap dump upload with handle: " + uploadHandle, null);
                                // Only a successful start replaces the future; after a failure the
                                // old finished future stays, so a later request can still start an
                                // upload.
                                handler.uploadFuture = upload.start();
                            } catch (Exception e) {
                                Log.e("FirebaseCrashlytics", "Couldn't upload", e);
                                task.closeStream();
                                task.cleanUp();
                            }
                        } else {
                            Log.w("FirebaseCrashlytics", "Heapdump no longer exists, skipping resuming upload; " + dumpName, null);
                            // cleanUp runs on every path that does not start an upload, whether
                            // the file is gone or starting threw.
                            task.cleanUp();
                        }
                    }
                }
                if (request.uploadHandle == null) {
                    HeapDumpUploadHandler handler = session.uploadHandler;
                    int type = request.type;
                    ScottyUploadTask task = new ScottyUploadTask(session, dumpName, (byte) 1);
                    if (handler.uploadFuture.isCancelled() || handler.uploadFuture.isDone()) {
                        File file = handler.getDumpFile(dumpName);
                        if (file.exists()) {
                            try {
                                // The URL depends on the request type, the handler's upload
                                // config, the app info value and the request id.
                                String uploadUrl = HeapDumpUploadHandler.buildUploadUrl(type, handler.uploadConfig, appValue, requestId);
                                // The uploaded name is the request id plus a suffix that keeps a
                                // zip marker: id "r1" with file "dump.zip" becomes
                                // "r1.perfetto.zip", and any other file gives "r1.perfetto".
                                String extension = ".perfetto";
                                if (file.getName().endsWith(".zip")) {
                                    extension = ".perfetto.zip";
                                }
                                String uploadName = requestId + extension;
                                HttpHeaders httpHeaders = new HttpHeaders((byte) 14);
                                httpHeaders.put("Content-Type", "application/octet-stream");
                                // This header carries the name built above, so the upload is named
                                // after the request id rather than the local file.
                                httpHeaders.put("X-Goog-Upload-File-Name", uploadName);
                                NamedValue credentialsHolder = handler.credentialsHolder;
                                HeapDumpFile heapDumpFile = new HeapDumpFile(file);
                                task.stream = heapDumpFile;
                                ServiceCredentials credentials = (ServiceCredentials) credentialsHolder.value;
                                if (!HttpMethodValidator.equalsIgnoreCase("POST", "put") && !HttpMethodValidator.equalsIgnoreCase("POST", "post")) {
                                    throw new IllegalArgumentException();
                                }
                                UploadExecutor upload = (heapDumpFile.getSize() == -1 || heapDumpFile.getSize() >= 0) ? new ResumableUploadRequest(uploadUrl, "POST", httpHeaders, heapDumpFile, "", credentials, false) : new StreamingUploadExecutor(uploadUrl, httpHeaders, heapDumpFile, credentials);
                                upload.setListener(task, 1048576, 1000);
                                Log.i("FirebaseCrashlytics", "Triggering a heap dump upload for: " + file.getName() + ", uploaded as: " + uploadName + " to " + uploadUrl, null);
                                handler.uploadFuture = upload.start();
                            } catch (Exception e) {
                                Log.e("FirebaseCrashlytics", "Couldn't upload", e);
                                task.closeStream();
                                task.cleanUp();
                            }
                        } else {
                            Log.w("FirebaseCrashlytics", "Heapdump does not exist, skipping upload; " + dumpName, null);
                            task.cleanUp();
                        }
                    }
                }
                return;
            // ArrayList.remove uses the request's equals, so only the first matching entry leaves
            // the list.
            default:
                ((ArrayList) this.target).remove((HeapDumpUploadRequest) obj);
                return;
        }
    }
}
