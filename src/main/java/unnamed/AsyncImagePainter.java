/*
 * Draws whatever painter the current load state holds, and runs one coroutine job per model while
 * the painter is remembered in composition. setModel and onRemembered start the job through
 * launchPainterJob, and onForgotten and onAbandoned cancel it. launchPainterJob needs scope to be
 * assigned first. updateState passes each incoming state through transform, publishes it on
 * stateFlow and stores its painter as the observable painter. It also hands remember and forget
 * calls on to child painters that are PainterObservers. modifyRequest fills defaults into a load
 * request from this painter's settings.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import android.os.Trace;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class AsyncImagePainter extends Painter implements PainterObserver {
   public static final IndexedFunction DefaultTransform = new IndexedFunction((byte) 16);
   public ImageLoaderInput model;
   /**
    * Holds the current child painter. It starts as null, so getPainter may return null until
    * updateState sets one.
    */
   public final ObservableValue painterState$delegate = StateFactory.createState(null);
   public BorderStroke colorFilter;
   public float alpha = 1.0F;
   /**
    * Holds the last size seen in draw. It starts at the same constant that getIntrinsicSize
    * returns when there is no painter.
    */
   public long size = 9205357640488583168L;
   /**
    * Applied to every state in updateState before the state is published or its painter is used.
    */
   public Function1 transform = AsyncImagePainter.DefaultTransform;
   public ContentScale contentScale = ContentScales.INSIDE;
   public final FlowHolder modelFlow;
   public final FlowHolder stateFlow;
   public final SharedStateFlow sharedStateFlow;
   /**
    * True from onRemembered until onForgotten or onAbandoned. setModel launches a job only while
    * this is true.
    */
   public boolean isRemembered;
   public ResponseMapper writerScope;
   /**
    * At most one job is kept here. Each launch cancels the previous job, and a null model or a
    * forget call clears it.
    */
   public Job rememberJob;
   /**
    * Must be assigned before launchPainterJob runs, or that method throws an
    * uninitialized-property exception.
    */
   public Provider scope;

   public AsyncImagePainter(ImageLoaderInput request) {
      this.model = request;
      this.modelFlow = ContentHolder.newFlow(request);
      this.stateFlow = ContentHolder.newFlow(EmptyState.INSTANCE);
      this.sharedStateFlow = new SharedStateFlow(this.stateFlow, null);
   }

   public final Painter getPainter() {
      return (Painter) this.painterState$delegate.getValue();
   }

   /**
    * Equal models are ignored. A null model cancels the job and is not emitted. A non-null model
    * is emitted on modelFlow and relaunches the job only while remembered.
    */
   public final void setModel(ImageLoaderInput value) {
      if (!Intrinsics.areEqual(this.model, value)) {
         this.model = value;
         if (value == null) {
            Job job = this.rememberJob;
            if (job != null) {
               job.cancel(null);
            }

            this.rememberJob = null;
         } else if (this.isRemembered) {
            this.launchPainterJob();
         }

         if (value != null) {
            this.modelFlow.emit(null, value);
         }
      }
   }

   @Override
   public final void onRemembered() {
      Trace.beginSection("AsyncImagePainter.onRemembered");
      try {
         // The child painter is remembered before the job starts, so it is ready before any new
         // state arrives.
         Painter painter = this.getPainter();
         PainterObserver observer = painter instanceof PainterObserver ? (PainterObserver) painter : null;
         if (observer != null) {
            observer.onRemembered();
         }

         this.launchPainterJob();
         this.isRemembered = true;
      } finally {
         Trace.endSection();
      }
   }

   @Override
   public final boolean setAlpha(float alpha) {
      this.alpha = alpha;
      return true;
   }

   @Override
   public final boolean setColorFilter(BorderStroke colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   public final void onForgotten() {
      Job job = this.rememberJob;
      if (job != null) {
         job.cancel(null);
      }

      this.rememberJob = null;
      Painter painter = this.getPainter();
      PainterObserver observer = painter instanceof PainterObserver ? (PainterObserver) painter : null;
      if (observer != null) {
         observer.onForgotten();
      }

      this.isRemembered = false;
   }

   @Override
   public final void onAbandoned() {
      Job job = this.rememberJob;
      if (job != null) {
         job.cancel(null);
      }

      this.rememberJob = null;
      Painter painter = this.getPainter();
      PainterObserver observer = painter instanceof PainterObserver ? (PainterObserver) painter : null;
      if (observer != null) {
         observer.onAbandoned();
      }

      this.isRemembered = false;
   }

   @Override
   public final long getIntrinsicSize() {
      Painter painter = this.getPainter();
      // When there is no painter, it reports the same constant that the size field starts with.
      return painter != null ? painter.getIntrinsicSize() : 9205357640488583168L;
   }

   @Override
   public final void draw(PaintScope drawScope) {
      long currentSize = drawScope.getSize();
      if (!TimeValue.sizeEquals(this.size, currentSize)) {
         this.size = currentSize;
      }

      Painter painter = this.getPainter();
      if (painter != null) {
         // Draws at the scope's current size with the alpha and color filter stored by setAlpha
         // and setColorFilter.
         painter.drawPainter(drawScope, drawScope.getSize(), this.alpha, this.colorFilter);
      }
   }

   public final void launchPainterJob() {
      ImageLoaderInput model = this.model;
      if (model == null) {
         return;
      }

      Provider scope = this.scope;
      if (scope == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scope");
         throw null;
      }

      // The task starts undispatched, so it runs on the calling thread until it first suspends.
      CoroutineTask task = new CoroutineTask(this, model, null, (byte) 2);
      CoroutineContext context = scope.getContext();
      CoroutineContext.Element element = context.get(ContextKeys.DISPATCHER);
      Dispatcher dispatcher = element instanceof Dispatcher ? (Dispatcher) element : null;
      CoroutineStart start = CoroutineStart.UNDISPATCHED;
      // a scope with its own dispatcher runs through a wrapped context, otherwise the default dispatcher is used
      Job job = dispatcher != null && !dispatcher.equals(Dispatchers.getDefault())
            ? BuildersKt.launch(ScopeFactory.create(new ContextWrapper(scope.getContext())), new DispatcherWrapper(dispatcher), start, task)
            : BuildersKt.launch(scope, Dispatchers.getDefault(), start, task);
      // The new job is launched before the old one is cancelled, so both exist for a short time.
      Job previous = this.rememberJob;
      if (previous != null) {
         previous.cancel(null);
      }

      this.rememberJob = job;
   }

   public final void updateState(PainterState input) {
      FlowHolder stateFlow = this.stateFlow;
      // The previous state is read before the flow is overwritten, so the painter comparison below
      // sees the old painter.
      PainterState prevState = (PainterState) stateFlow.getValue();
      PainterState nextState = (PainterState) this.transform.invoke(input);
      stateFlow.set(nextState);

      if (nextState instanceof SuccessState) {
         LoadResult result = ((SuccessState) nextState).result;
         ((ImageResolver) ComposeHelpersKt.getCompositionLocalValue(result.getRequest(), ImageOptions.DEFAULT)).getClass();
      } else if (nextState instanceof ErrorState) {
         LoadResult result = ((ErrorState) nextState).result;
         ((ImageResolver) ComposeHelpersKt.getCompositionLocalValue(result.getRequest(), ImageOptions.DEFAULT)).getClass();
      }

      Painter nextPainter = nextState.getPainter();
      this.painterState$delegate.setValue(nextPainter);
      // Lifecycle calls run only when the painter instance changes. The old painter is forgotten
      // before the new one is remembered.
      if (prevState.getPainter() != nextState.getPainter()) {
         Painter previousPainter = prevState.getPainter();
         PainterObserver previousObserver = previousPainter instanceof PainterObserver ? (PainterObserver) previousPainter : null;
         if (previousObserver != null) {
            previousObserver.onForgotten();
         }

         Painter currentPainter = nextState.getPainter();
         PainterObserver currentObserver = currentPainter instanceof PainterObserver ? (PainterObserver) currentPainter : null;
         if (currentObserver != null) {
            currentObserver.onRemembered();
         }
      }
   }

   public final ImageLoadRequest modifyRequest(ImageLoadRequest request, boolean isPreview) {
      // Returns a rebuilt copy of the request with this painter's listener attached. Size
      // resolver, scale type and precision are filled in only when the request's options leave
      // them null.
      Builder builder = ImageLoadRequest.toBuilder(request);
      builder.listener = new TaskDispatcher((byte) 6, request, this, false);
      RequestOptions options = request.options;
      if (options.sizeResolver == null) {
         builder.sizeResolver = AsyncValueSource.defaultSource;
      }

      if (options.scaleType == null) {
         ContentScale contentScale = this.contentScale;
         // FIT and INSIDE map to FIT. Every other content scale maps to FILL.
         builder.scaleType = !contentScale.equals(ContentScales.fit) && !contentScale.equals(ContentScales.INSIDE) ? ScaleType.FILL : ScaleType.FIT;
      }

      if (options.precisionMode == null) {
         builder.precisionMode = PrecisionMode.INEXACT;
      }

      // In preview mode the memory, disk and network cache policies are all disabled.
      if (isPreview) {
         PolicyValue disabled = PolicyValue.DISABLED;
         builder.memoryCachePolicy = disabled;
         builder.diskCachePolicy = disabled;
         builder.networkCachePolicy = disabled;
      }

      return builder.build();
   }
}
