/*
 * Runnable that holds five untyped arguments and runs one of three tasks, chosen by taskType. Type
 * 0 applies two bar styles to an activity window, passing each style's check result computed from
 * the view's resources. Type 1 queries product details through a billing client reached by
 * reflection, and reports false to the callback when parameters cannot be built. Any other type
 * fetches JSON from a URL, stores one string field in a shared reference and signals a waiting
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.zalberio.completemusicreadingtrainer.CMRTActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class TaskRunner implements Runnable {
   public final Object context;
   public final Object details;
   public final Object extra;
   public final Object target;
   public final Object callback;
   public final byte taskType;

   public TaskRunner(Object target, Object details, Object extra, Object context, Object callback, byte taskType) {
      this.taskType = taskType;
      this.target = target;
      this.details = details;
      this.extra = extra;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         byte taskType = this.taskType;
         Object callback = this.callback;
         Object context = this.context;
         Object extra = this.extra;
         Object details = this.details;
         Object target = this.target;
         // Each argument's meaning depends on the type, so a mismatched type byte fails with
         // ClassCastException on the first cast.
         switch(taskType) {
         case 0: {
            EdgeStrategy handler = (EdgeStrategy)target;
            BarStyle firstStyle = (BarStyle)details;
            BarStyle secondStyle = (BarStyle)extra;
            Activity activity = (CMRTActivity)context;
            View view = (View)callback;
            Window window = activity.getWindow();
            Function1 firstCheck = firstStyle.darkModeCheck;
            Resources resources = view.getResources();
            // Unboxing throws NullPointerException if a check returns null.
            boolean firstDark = (Boolean)firstCheck.invoke(resources);
            Function1 secondCheck = secondStyle.darkModeCheck;
            Resources secondResources = view.getResources();
            handler.apply(firstStyle, secondStyle, window, view, firstDark, (Boolean)secondCheck.invoke(secondResources));
            return;
         }
         case 1: {
            BillingClientWrapper wrapper = (BillingClientWrapper)target;
            ProductQuery query = (ProductQuery)details;
            List list = (List)extra;
            QueryCallback queryCallback = (QueryCallback)context;
            LinkedHashMap map = (LinkedHashMap)callback;
            // The task is skipped when CrashShield.disabled contains the wrapper class; any
            // throwable inside the query goes to CrashShield.handle instead of escaping run.
            if(!CrashShield.disabled.contains(BillingClientWrapper.class)) {
               try {
                  Class listenerClass = wrapper.listenerClass;
                  Object params = wrapper.buildQueryParams(query, list);
                  // When parameters are null, the query ends with onComplete(false), and no proxy
                  // or call is made.
                  if(params == null) {
                     Log.w("", "Failed to build GPBL 8 query product details parameters");
                     queryCallback.onComplete(false);
                  } else {
                     // The listener is a dynamic proxy since the billing classes are only reachable by reflection.
                     Object[] args = {params,
                           Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass},
                           new ProxyHandler(wrapper, new Object[]{list, map, queryCallback}, (byte)3))};
                     // Invokes the query method reflectively on the client, passing the parameters
                     // and the proxy listener; the ProxyHandler carries the list, map and callback
                     // for the result.
                     ComposeHelpersKt.invokeMethod(wrapper.clientClass, wrapper.queryMethod, wrapper.getClient(), args);
                  }
               } catch (Throwable e) {
                  CrashShield.handle(BillingClientWrapper.class, e);
               }
            }
            return;
         }
         default: {
            // The connection is cast to HttpURLConnection, so this path requires an HTTP or HTTPS
            // URL.
            URL url = (URL)target;
            Ref.ObjectRef result = (Ref.ObjectRef)details;
            String key = (String)extra;
            ReentrantLock lock = (ReentrantLock)context;
            Condition condition = (Condition)callback;
            URLConnection connection = url.openConnection();
            HttpURLConnection httpConnection = (HttpURLConnection)connection;
            try {
               InputStream inputStream = httpConnection.getInputStream();
               Charset charset = TextCharsets.DEFAULT;
               InputStreamReader reader = new InputStreamReader(inputStream, charset);
               // Reads the whole body in the fixed charset; optString returns an empty string when
               // the key is absent.
               String body = TextStreamsKt.readText(new BufferedReader(reader, 8192));
               httpConnection.getInputStream().close();
               result.element = new JSONObject(body).optString(key);
            } catch (Exception e) {
               String name = PublicKeyLoader.class.getName();
               String message = e.getMessage();
               Log.d(name, message == null ? "Error getting public key" : message);
            } finally {
               httpConnection.disconnect();
               // Wake the thread waiting for the result, whether or not it was found.
               lock.lock();
               try {
                  // signal wakes only one thread already waiting on this condition; a thread that
                  // starts waiting later is not woken by it.
                  condition.signal();
               } finally {
                  lock.unlock();
               }
            }
            return;
         }
         }
      } catch (Throwable thrown) {
         // Checked exceptions, such as IOException from openConnection, are rethrown unwrapped,
         // because run cannot declare them.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased, so the throwable is thrown as is; the RuntimeException return type
    * only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
