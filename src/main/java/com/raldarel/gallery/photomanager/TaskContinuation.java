/*
 * Serves as both a synchronization critical section and a task continuation, with three untyped
 * fields whose meaning depends on the call. execute passes them to
 * DefaultScheduler.persistAndScheduleUpload as scheduler, transport context and event, whatever
 * kind is. With kind 1, then decides whether freshly fetched remote config needs activating and,
 * if so, chains that work. With any other kind, then turns two installation tasks into an HTTP
 * connection for the realtime config stream, or into a failed task wrapping a ConfigException.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;

public final class TaskContinuation implements SynchronizationGuard.CriticalSection, Continuation {
  public final int kind;

  public final Object scheduler;

  public final Object context;

  public final Object event;

  @Override
  public Object execute() {
    return DefaultScheduler.persistAndScheduleUpload(
            (DefaultScheduler) this.scheduler, (TransportContext) this.context, (EventInternal) this.event);
  }

  @Override
  public Object then(Task task) {
    switch (this.kind){
      case 1:
        final RemoteConfigClient client = (RemoteConfigClient) this.scheduler;
        final Task realtimeFetch = (Task) this.context;
        final Task version = (Task) this.event;
        // Kind 1 reads the fields as the client, the fetch task and the activated-config task; a
        // failed fetch or a null result gives a task of false.
        if (!realtimeFetch.isSuccessful() || realtimeFetch.getResult() == null) {
          return Tasks.forResult(false);
        }
        final ResultHolder fetchTime = (ResultHolder) realtimeFetch.getResult();
        // Nothing to activate when the activated configs carry the same fetch time.
        if (version.isSuccessful()) {
          final ResultHolder activated = (ResultHolder) version.getResult();
          if (activated != null && fetchTime.fetchTime.equals(activated.fetchTime)) {
            return Tasks.forResult(false);
          }
        }
        final ConfigRepository fetchHandler = client.activatedConfigsCache;
        // Runs IndexedCallable and then ConfigFetchFunction on the repository's executor, the
        // second only after the first succeeds. The final continueWith on the client's executor
        // passes the outcome, success or failure, to ConfigFailureHandler.
        final IndexedCallable writeCallable = new IndexedCallable(4, fetchHandler, fetchTime);
        final Executor executor = fetchHandler.executor;
        Task fetchedConfigsTask =
            Tasks.call(executor, writeCallable)
                .onSuccessTask(executor, new ConfigFetchFunction(fetchHandler, fetchTime));
        return fetchedConfigsTask.continueWith(
            client.executor, new ConfigFailureHandler(client));
      default:
        final RealtimeConfigClient realtimeClient = (RealtimeConfigClient) this.scheduler;
        final Task installationsTokenTask = (Task) this.context;
        final Task installationIdTask = (Task) this.event;
        // Any other kind reads the fields as the realtime client, the installation token task and
        // the installation ID task. The token task is checked first, so when both tasks fail only
        // the token failure is reported.
        if (!installationsTokenTask.isSuccessful()) {
          Exception e = installationsTokenTask.getException();
          return Tasks.forException(
              new ConfigException(
                  "Firebase Installations failed to get installation auth token for config"
                      + " update listener connection.",
                  e));
        } else if (!installationIdTask.isSuccessful()) {
          Exception e = installationIdTask.getException();
          return Tasks.forException(
              new ConfigException(
                  "Firebase Installations failed to get installation ID for config update"
                      + " listener connection.",
                  e));
        } else {
          HttpURLConnection httpURLConnection;
          try {
            URL url = null;
            try {
              final String namespace = realtimeClient.namespace;
              final AppStateStore storageClient =
                  realtimeClient.appStateStore;
              storageClient.checkNotDeleted();
              final String projectId =
                  storageClient.options.applicationId;

              Matcher m =
                  com.raldarel.gallery.photomanager.RealtimeConfigClient.APP_ID_PATTERN.matcher(
                      projectId);
              // The project number is group 1 of APP_ID_PATTERN matched against the whole
              // application ID; an ID that does not match gives null.
              final String projectNumber = m.matches() ? m.group(1) : null;

              // Joins the project number and the client's namespace into the stream endpoint path.
              String urlString =
                  String.format(
                      "https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                      projectNumber, namespace);
              url = new URL(urlString);
            } catch (MalformedURLException e) {
              url = null;
            }
            httpURLConnection = (HttpURLConnection) url.openConnection();
            String appInstanceToken =
                ((InstallationTokenResult) installationsTokenTask.getResult()).token;
            // Attaches the installation ID and auth token through setRequestParams; an IOException
            // from opening the connection or setting its parameters becomes a failed task and is
            // not thrown to the caller.
            realtimeClient.setRequestParams(
                httpURLConnection, (String) installationIdTask.getResult(), appInstanceToken);
          } catch (IOException e) {
            return Tasks.forException(
                new ConfigException(
                    "Failed to open HTTP stream connection", e));
          }
          return Tasks.forResult(httpURLConnection);
        }
    }
  }

  public TaskContinuation(Object scheduler, Object context, Object event, int kind) {
    this.kind = kind;
    this.scheduler = scheduler;
    this.context = context;
    this.event = event;
  }

}
