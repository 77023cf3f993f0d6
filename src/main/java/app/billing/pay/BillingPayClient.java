/*
 * Wraps a Play Billing client in suspend functions that connect with retry and growing waits,
 * query product or SKU details, start billing flows on the main thread and walk owned purchases to
 * acknowledge or consume them. Connecting and the purchase query share connectionMutex, so they
 * run one at a time. Each purchase found is reported by clientSendPurchase: it puts a
 * PurchaseRecord into purchaseFlow and waits for one element on resultFlow before resetting the
 * flow to null, so whoever reads purchaseState must answer each record. Three synchronized token
 * lists let later passes skip purchases already handled. Each suspend method resumes by the label
 * stored in its continuation, and locals are saved into continuation fields before every
 * suspension point.
 */
package app.billing.pay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.MutexKt;
import kotlin.jvm.internal.Intrinsics;

import app.billing.BillingResult;
import app.billing.ProductPriceInfo;
import app.billing.ResolveTaskList;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.billing.pay.config.BillingLogs;
import app.billing.pay.config.ProductRepository;
import app.verify.PurchaseRecord;
import app.verify.PurchaseValidator;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import consent.ConsentRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import logging.BillingLogger;




import service.ServiceListener;

import cipher.StringCipher;

import text.StringUtils;

public final class BillingPayClient {
   /**
    * No method in this class assigns it; it is read back only through access$getPriceInfo$p, so it
    * may stay null.
    */
   public PriceInfo priceInfo;
   public final Application application;
   public final ServiceListener listener;
   public final BillingClient billingClient;
   /**
    * Supplies the in-app and subscription SKU sets that decide, in processPurchases, whether a
    * purchase is reported, acknowledged, consumed or skipped. It is not final, so a replacement
    * takes effect on the next pass.
    */
   public ProductRepository productRepository;
   /**
    * Created unlocked. startConnection and queryPurchasesAsync each lock it on entry and unlock it
    * on every exit, thrown failures included, so two connection attempts, or an attempt and a
    * purchase query, never overlap.
    */
   public final Mutex connectionMutex;
   /**
    * Holds the PurchaseRecord that clientSendPurchase is waiting to have answered, or null when no
    * record is outstanding; it starts at null.
    */
   public final MutableStateFlow purchaseFlow;
   /**
    * Capacity one with SUSPEND on overflow: one reply may be sent before clientSendPurchase asks
    * for it, and a second unread reply makes its sender wait. Each clientSendPurchase call takes
    * exactly one element and ignores its value.
    */
   public final Channel resultFlow;
   /**
    * Same object as purchaseFlow, exposed under the read-only StateFlow type so readers cannot
    * emit into it.
    */
   public final StateFlow purchaseState;
   /**
    * Tokens that consumePurchase reported as successful in processPurchases; a listed token is not
    * consumed again on a later pass. All three token lists are synchronized wrappers because
    * coroutines on the default dispatcher read and write them.
    */
   public final List<String> pendingTokens;
   /**
    * Tokens that acknowledgePurchase reported as successful for in-app SKUs in processPurchases; a
    * listed purchase is neither acknowledged nor reported again by that method.
    */
   public final List<String> acknowledgedTokens;
   /**
    * Tokens that acknowledgePurchase reported as successful in processSubscriptionPurchases; that
    * method skips any purchase whose token is listed here.
    */
   public final List<String> consumedTokens;
   /**
    * Parent scope for the async work in queryAllPurchases and for the task launched by
    * onPurchasesUpdated; cancelling it cancels both.
    */
   public CoroutineScope scope;
   /**
    * Built before billingClient because it is an argument of the BillingClient constructor.
    */
   public final PurchasesUpdatedListener purchaseListener;

   /**
    * Rejects a null value for any of the four arguments through Intrinsics.checkNotNullParameter
    * before storing anything. The mutex, flow, channel, token lists and listener are all created
    * before the BillingClient, and any Throwable raised along the way is rethrown unchanged
    * through sneakyThrow.
    */
   public BillingPayClient(Application application, ProductRepository productRepository, CoroutineScope scope, ServiceListener listener) {
      try {
         Intrinsics.checkNotNullParameter(application, StringCipher.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(productRepository, StringCipher.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(scope, StringCipher.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(listener, StringCipher.decode(new byte[]{}, new byte[]{}));
         this.application = application;
         this.productRepository = productRepository;
         this.scope = scope;
         this.listener = listener;
         this.connectionMutex = MutexKt.Mutex(false);
         this.purchaseFlow = StateFlowKt.MutableStateFlow(null);
         this.resultFlow = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
         this.purchaseState = this.purchaseFlow;
         // Collections.synchronizedList makes each single add or contains atomic; a contains
         // followed by an add is still two separate steps.
         this.pendingTokens = Collections.synchronizedList(new ArrayList<>());
         this.acknowledgedTokens = Collections.synchronizedList(new ArrayList<>());
         this.consumedTokens = Collections.synchronizedList(new ArrayList<>());
         this.purchaseListener = new ConsentRecord(this, 26);
         BillingClient client = new BillingClient(application, (ConsentRecord) this.purchaseListener);
         StringCipher.decode(new byte[]{}, new byte[]{});
         this.billingClient = client;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public final Application getApplication() {
      return this.application;
   }

   /**
    * Returns Unit at once when billingClient.a() is true. Otherwise it runs startConnection with a
    * 1000 ms first wait, factor 2.0 and an 8000 ms cap, so retry waits go 1000, 2000, 4000, 8000,
    * 8000 ms, and it passes COROUTINE_SUSPENDED back when that call suspends. Failure to connect
    * is not reported here, because startConnection also returns Unit after giving up.
    */
   public final Object connectIfNeeded(Continuation completion) {
      boolean ready = this.billingClient.a();
      Unit unit = Unit.INSTANCE;
      if (!ready) {
         // Mask 5 sets bits 1 and 4, so initialDelay and factor take their defaults of 1000 ms and
         // 2.0, while maxDelay keeps the 8000 passed here; the 0L and 0.0 are ignored.
         Object result = startConnection$default(this, 0L, 8000L, 0.0, completion, 5);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
      }
      return unit;
   }

   /**
    * Connects if needed, then runs LaunchBillingOfferBlock on the main dispatcher with the saved
    * arguments and returns its result after a non-null check. Label 0 is a fresh call, label 1
    * resumes after connectIfNeeded and label 2 resumes after withContext.
    */
   public final Object launchBillingWithOffer(Activity activity, String productId, String productType, Object details, Continuation completion) {
      // Keeps the arguments across suspensions. invokeSuspend stores the result, sets the sign bit
      // of label and calls the method again with null arguments, and the saved fields then supply
      // the real values.
      @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {415, 416}, m = "launchBilling")
      final class LaunchBillingOfferContinuation extends ContinuationImpl {
         public Object client;
         public Object activity;
         public Object productId;
         public Object productType;
         public Object details;
         public Object result;
         public int label;

         public LaunchBillingOfferContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            label |= 0x80000000;
            // With the sign bit set, the re-entry reuses this continuation, and the null arguments
            // passed here are never read.
            return BillingPayClient.this.launchBillingWithOffer(null, null, null, null, this);
         }
      }
      LaunchBillingOfferContinuation continuation;
      resumed: {
         // A continuation is reused only when it is this method's own type with the sign bit set,
         // which marks a resume; any other continuation belongs to the caller and gets wrapped.
         // Subtracting Integer.MIN_VALUE clears that bit, so 0x80000001 becomes label 1 again.
         if (completion instanceof LaunchBillingOfferContinuation) {
            continuation = (LaunchBillingOfferContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break resumed;
            }
         }
         continuation = new LaunchBillingOfferContinuation(completion);
      }
      Object result = continuation.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      String savedProductType;
      Activity savedActivity;
      BillingPayClient client;
      Object savedDetails;
      String savedProductId;
      // Any label other than 0, 1 or 2 throws IllegalStateException.
      if (label != 0) {
         if (label != 1) {
            if (label != 2) {
               byte[] bytes = {};
               StringCipher.INSTANCE.getClass();
               String message = StringCipher.decode(bytes, new byte[]{});
               throw new IllegalStateException(message);
            }
            // Label 2: withContext has finished, so its value is checked for null and returned.
            ResultKt.throwOnFailure(result);
            byte[] bytes = {};
            StringCipher.INSTANCE.getClass();
            Intrinsics.checkNotNullExpressionValue(result, StringCipher.decode(bytes, new byte[]{}));
            return result;
         }
         savedDetails = continuation.details;
         savedProductType = (String) continuation.productType;
         savedProductId = (String) continuation.productId;
         savedActivity = (Activity) continuation.activity;
         client = (BillingPayClient) continuation.client;
         ResultKt.throwOnFailure(result);
      } else {
         // The arguments are stored in the continuation before connectIfNeeded because, if it
         // suspends, this method is re-entered through invokeSuspend with null arguments and must
         // read them back from there.
         ResultKt.throwOnFailure(result);
         continuation.client = this;
         savedActivity = activity;
         continuation.activity = activity;
         savedProductId = productId;
         continuation.productId = productId;
         savedProductType = productType;
         continuation.productType = productType;
         savedDetails = details;
         continuation.details = details;
         continuation.label = 1;
         if (connectIfNeeded(continuation) == suspended) {
            return suspended;
         }
         client = this;
      }
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // The block receives the Activity and starts the flow from it, so it runs on the main
      // thread; getImmediate runs it without a re-dispatch when the caller is already on that
      // thread.
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
      LaunchBillingOfferBlock block = new LaunchBillingOfferBlock(savedDetails, savedProductId, savedProductType, client, savedActivity, null);
      // The saved references are cleared before the last suspension because the block already
      // holds the values; the waiting continuation then keeps no Activity or details alive.
      continuation.client = null;
      continuation.activity = null;
      continuation.productId = null;
      continuation.productType = null;
      continuation.details = null;
      continuation.label = 2;
      result = BuildersKt.withContext(mainDispatcher, block, continuation);
      if (result == suspended) {
         return suspended;
      }
      byte[] bytes = {};
      StringCipher.INSTANCE.getClass();
      Intrinsics.checkNotNullExpressionValue(result, StringCipher.decode(bytes, new byte[]{}));
      return result;
   }

   /**
    * Follows the same steps as launchBillingWithOffer, with offerToken, accountId and mode also
    * passed to LaunchBillingBlock. Labels 0, 1 and 2 mean a fresh call, a resume after connecting
    * and a resume after the block.
    */
   public final Object launchBilling(Activity activity, Object details, String productId, String productType, String offerToken, String accountId, int mode, Continuation completion) {
      @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {659, 660}, m = "launchBilling")
      final class LaunchBillingContinuation extends ContinuationImpl {
         public Object client;
         public Object activity;
         public Object details;
         public Object productId;
         public Object productType;
         public Object offerToken;
         public Object accountId;
         public int mode;
         public Object result;
         public int label;

         public LaunchBillingContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            label |= 0x80000000;
            return BillingPayClient.this.launchBilling(null, null, null, null, null, null, 0, this);
         }
      }
      LaunchBillingContinuation continuation;
      resumed: {
         if (completion instanceof LaunchBillingContinuation) {
            continuation = (LaunchBillingContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break resumed;
            }
         }
         continuation = new LaunchBillingContinuation(completion);
      }
      Object result = continuation.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      String savedProductId;
      Activity savedActivity;
      BillingPayClient client;
      String savedAccountId;
      String savedOfferToken;
      String savedProductType;
      Object savedDetails;
      if (label != 0) {
         if (label != 1) {
            if (label != 2) {
               byte[] bytes = {};
               StringCipher.INSTANCE.getClass();
               String message = StringCipher.decode(bytes, new byte[]{});
               throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure(result);
            byte[] bytes = {};
            StringCipher.INSTANCE.getClass();
            Intrinsics.checkNotNullExpressionValue(result, StringCipher.decode(bytes, new byte[]{}));
            return result;
         }
         // Label 1: every argument, mode included, is read back from the continuation, because the
         // re-entry call passed nulls and 0.
         mode = continuation.mode;
         savedAccountId = (String) continuation.accountId;
         savedOfferToken = (String) continuation.offerToken;
         savedProductType = (String) continuation.productType;
         savedProductId = (String) continuation.productId;
         savedDetails = continuation.details;
         savedActivity = (Activity) continuation.activity;
         client = (BillingPayClient) continuation.client;
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         continuation.client = this;
         savedActivity = activity;
         continuation.activity = activity;
         savedDetails = details;
         continuation.details = details;
         savedProductId = productId;
         continuation.productId = productId;
         savedProductType = productType;
         continuation.productType = productType;
         savedOfferToken = offerToken;
         continuation.offerToken = offerToken;
         savedAccountId = accountId;
         continuation.accountId = accountId;
         // mode is an int, so it is kept as a primitive field and is not part of the clearing step
         // below.
         continuation.mode = mode;
         continuation.label = 1;
         if (connectIfNeeded(continuation) == suspended) {
            return suspended;
         }
         client = this;
      }
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
      LaunchBillingBlock block = new LaunchBillingBlock(savedDetails, savedProductId, savedProductType, savedOfferToken, savedAccountId, mode, client, savedActivity, null);
      continuation.client = null;
      continuation.activity = null;
      continuation.details = null;
      continuation.productId = null;
      continuation.productType = null;
      continuation.offerToken = null;
      continuation.accountId = null;
      continuation.label = 2;
      result = BuildersKt.withContext(mainDispatcher, block, continuation);
      if (result == suspended) {
         return suspended;
      }
      byte[] bytes = {};
      StringCipher.INSTANCE.getClass();
      Intrinsics.checkNotNullExpressionValue(result, StringCipher.decode(bytes, new byte[]{}));
      return result;
   }

   /**
    * Holds connectionMutex for the whole attempt. Each try runs ConnectionBlock on the default
    * dispatcher with the current BillingLogs.getRetries(). Code 0 logs and stops, codes 2 and 12
    * wait and try again, and any other code or a null result logs and stops. It returns Unit after
    * success and after giving up alike, and it releases the mutex whether it returns or throws.
    * Label 1 resumes after the lock, label 2 after a connection try and label 3 after a wait.
    */
   public final Object startConnection(long initialDelay, long maxDelay, double factor, Continuation completion) {
      try {
         @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {935, 287, 298}, m = "startConnection")
         final class StartConnectionContinuation extends ContinuationImpl {
            public Object client;
            public Object mutex;
            // firstDelay and secondDelay change roles: at label 1 they hold the initial delay and
            // the cap, while at labels 2 and 3 firstDelay holds the cap and secondDelay holds the
            // current delay.
            public long firstDelay;
            public long secondDelay;
            public double factor;
            public Object result;
            public int label;

            public StartConnectionContinuation(Continuation completion) {
               super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               this.result = result;
               label |= 0x80000000;
               return BillingPayClient.this.startConnection(0L, 0L, 0.0, this);
            }
         }
         StartConnectionContinuation continuation;
         resumed: {
            if (completion instanceof StartConnectionContinuation) {
               continuation = (StartConnectionContinuation) completion;
               int label = continuation.label;
               if ((label & 0x80000000) != 0) {
                  continuation.label = label - Integer.MIN_VALUE;
                  break resumed;
               }
            }
            continuation = new StartConnectionContinuation(completion);
         }
         Object result = continuation.result;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         int label = continuation.label;
         Mutex mutex;
         Throwable failure;
         failed: {
            pending: {
               long limit;
               BillingPayClient client;
               double multiplier;
               long delay;
               connecting: {
                  BillingPayClient nextClient;
                  double nextMultiplier;
                  long nextLimit;
                  long nextDelay;
                  if (label != 0) {
                     if (label != 1) {
                        if (label == 2) {
                           long savedDelay = continuation.secondDelay;
                           double savedMultiplier = continuation.factor;
                           limit = continuation.firstDelay;
                           mutex = (Mutex) continuation.mutex;
                           BillingPayClient savedClient = (BillingPayClient) continuation.client;
                           try {
                              ResultKt.throwOnFailure(result);
                              client = savedClient;
                              multiplier = savedMultiplier;
                              delay = savedDelay;
                              break connecting;
                           } catch (Throwable thrown) {
                              failure = thrown;
                              break failed;
                           }
                        }
                        if (label != 3) {
                           byte[] bytes = {};
                           StringCipher.INSTANCE.getClass();
                           String message = StringCipher.decode(bytes, new byte[]{});
                           throw new IllegalStateException(message);
                        }
                        // Label 3: a wait inside the retry loop has finished and the method was
                        // re-entered. The next delay is the last one times the factor, truncated
                        // to a long and capped at the limit, and the next try is made below.
                        long savedDelay = continuation.secondDelay;
                        double savedMultiplier = continuation.factor;
                        long savedLimit = continuation.firstDelay;
                        mutex = (Mutex) continuation.mutex;
                        BillingPayClient savedClient = (BillingPayClient) continuation.client;
                        try {
                           ResultKt.throwOnFailure(result);
                           nextClient = savedClient;
                           nextMultiplier = savedMultiplier;
                           long maxValue = savedLimit;
                           // For example, 4000 ms with factor 2.0 gives 8000; with a 5000 ms cap
                           // it becomes 5000 and stays at 5000 on every later try.
                           long grownDelay = (long) (savedDelay * nextMultiplier);
                           if (grownDelay > maxValue) {
                              grownDelay = maxValue;
                           }
                           BillingLogger logger = BillingLogs.getLogger();
                           byte[] bytes = {};
                           StringCipher.INSTANCE.getClass();
                           logger.error(StringCipher.decode(bytes, new byte[]{}) + grownDelay);
                           nextLimit = maxValue;
                           nextDelay = grownDelay;
                        } catch (Throwable thrown) {
                           failure = thrown;
                           break failed;
                        }
                     } else {
                        nextMultiplier = continuation.factor;
                        nextLimit = continuation.secondDelay;
                        nextDelay = continuation.firstDelay;
                        mutex = (Mutex) continuation.mutex;
                        nextClient = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                     }
                  } else {
                     ResultKt.throwOnFailure(result);
                     // Fresh call: the inputs are stored before locking because lock may suspend,
                     // and the re-entry at label 1 reads them back. The mutex is locked with no
                     // owner token.
                     Mutex lock = this.connectionMutex;
                     continuation.client = this;
                     continuation.mutex = lock;
                     long startDelay = initialDelay;
                     continuation.firstDelay = initialDelay;
                     nextLimit = maxDelay;
                     continuation.secondDelay = maxDelay;
                     double startMultiplier = factor;
                     continuation.factor = factor;
                     continuation.label = 1;
                     MutexImpl lockImpl = (MutexImpl) lock;
                     mutex = lockImpl;
                     if (lockImpl.lock(null, continuation) == suspended) {
                        return suspended;
                     }
                     try {
                        nextClient = this;
                        nextMultiplier = startMultiplier;
                        nextDelay = startDelay;
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                     }
                  }
                  try {
                     // The retry count is read again on every try, so a change in BillingLogs
                     // applies from the next attempt onward.
                     int retries = BillingLogs.getRetries();
                     continuation.client = nextClient;
                     continuation.mutex = mutex;
                     // These values are saved before withContext so that a resume at label 2 can
                     // rebuild the client, cap, factor and current delay.
                     continuation.firstDelay = nextLimit;
                     continuation.factor = nextMultiplier;
                     continuation.secondDelay = nextDelay;
                     continuation.label = 2;
                     nextClient.getClass();
                     CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                     result = BuildersKt.withContext(dispatcher, new ConnectionBlock(nextClient, retries, null), continuation);
                     if (result == suspended) {
                        // Suspending here returns COROUTINE_SUSPENDED while the mutex is still
                        // held; it is released only when the resumed call reaches one of the exits
                        // below.
                        break pending;
                     }
                     client = nextClient;
                     multiplier = nextMultiplier;
                     delay = nextDelay;
                     limit = nextLimit;
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break failed;
                  }
               }
               try {
                  // Retries with a growing delay while the service is unavailable (2) or the network fails (12).
                  while (true) {
                     // The withContext value is taken as a BillingResult; a null value gives a
                     // null code and falls into the stop branch.
                     BillingResult billingResult = (BillingResult) result;
                     Integer code;
                     if (billingResult != null) {
                        int responseCode = billingResult.responseCode;
                        code = new Integer(responseCode);
                     } else {
                        code = null;
                     }
                     if (code != null && code.intValue() == 0) {
                        BillingLogger logger = BillingLogs.getLogger();
                        byte[] bytes = {};
                        StringCipher.INSTANCE.getClass();
                        logger.info(StringCipher.decode(bytes, new byte[]{}));
                        break;
                     }
                     // Any code other than 0, 2 and 12 ends the loop after logging the code and
                     // the debug message, so the method returns Unit exactly as it does on
                     // success.
                     if ((code == null || code.intValue() != 2)
                           && (code == null || code.intValue() != 12)) {
                        BillingLogger logger = BillingLogs.getLogger();
                        StringBuilder builder = new StringBuilder();
                        byte[] bytes = {};
                        StringCipher.INSTANCE.getClass();
                        logger.info(builder.append(StringCipher.decode(bytes, new byte[]{}))
                              .append(code)
                              .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                              .append(billingResult != null ? billingResult.debugMessage : null).toString());
                        break;
                     }
                     // State is saved before delay because the wait can suspend; the re-entry
                     // lands at label 3, which grows the delay itself, so the code right after the
                     // delay runs only when delay returns without suspending.
                     continuation.client = client;
                     continuation.mutex = mutex;
                     continuation.firstDelay = limit;
                     continuation.factor = multiplier;
                     continuation.secondDelay = delay;
                     continuation.label = 3;
                     if (DelayKt.delay(delay, continuation) == suspended) {
                        return suspended;
                     }
                     BillingPayClient retryClient = client;
                     double retryMultiplier = multiplier;
                     // With the defaults of 1000 ms, 2.0 and a 120000 ms cap, the waits run 1000,
                     // 2000, 4000 and so on up to 64000 ms, after which 128000 is capped to
                     // 120000. The first wait always equals initialDelay, because the delay grows
                     // only after waiting.
                     long grownDelay = (long) (delay * retryMultiplier);
                     if (grownDelay > limit) {
                        grownDelay = limit;
                     }
                     BillingLogger logger = BillingLogs.getLogger();
                     byte[] bytes = {};
                     StringCipher.INSTANCE.getClass();
                     logger.error(StringCipher.decode(bytes, new byte[]{}) + grownDelay);
                     long retryLimit = limit;
                     long retryDelay = grownDelay;
                     int retries = BillingLogs.getRetries();
                     continuation.client = retryClient;
                     continuation.mutex = mutex;
                     continuation.firstDelay = retryLimit;
                     continuation.factor = retryMultiplier;
                     continuation.secondDelay = retryDelay;
                     continuation.label = 2;
                     retryClient.getClass();
                     CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                     result = BuildersKt.withContext(dispatcher, new ConnectionBlock(retryClient, retries, null), continuation);
                     if (result == suspended) {
                        break pending;
                     }
                     client = retryClient;
                     multiplier = retryMultiplier;
                     delay = retryDelay;
                     limit = retryLimit;
                  }
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               ((MutexImpl) mutex).unlock(null);
               return Unit.INSTANCE;
            }
            try {
               return suspended;
            } catch (Throwable thrown) {
               failure = thrown;
            }
         }
         ((MutexImpl) mutex).unlock(null);
         throw failure;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Does nothing when info is null. Otherwise it launches ConnectWithCallbackTask on the IO
    * dispatcher in a new scope that is not tied to the scope field, so cancelling that field does
    * not cancel the task. The call returns at once.
    */
   public final void connectWithCallback(Context context, PriceInfo info) {
      byte[] bytes = {};
      StringCipher.INSTANCE.getClass();
      Intrinsics.checkNotNullParameter(context, StringCipher.decode(bytes, new byte[]{}));
      if (info != null) {
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectWithCallbackTask(info, this, context, null));
      }
   }

   /**
    * Locks connectionMutex, logs, runs QueryPurchasesBlock on the default dispatcher and returns
    * its result, unlocking both on return and on failure. Label 1 resumes after the lock and label
    * 2 after the block.
    */
   public final Object queryPurchasesAsync(Continuation completion) {
      try {
         @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {935, 456}, m = "queryPurchasesAsync")
         final class QueryPurchasesContinuation extends ContinuationImpl {
            public Object client;
            public Object lock;
            public Object result;
            public int label;

            public QueryPurchasesContinuation(Continuation completion) {
               super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               this.result = result;
               label |= 0x80000000;
               return BillingPayClient.this.queryPurchasesAsync(this);
            }
         }
         QueryPurchasesContinuation continuation;
         resumed: {
            if (completion instanceof QueryPurchasesContinuation) {
               continuation = (QueryPurchasesContinuation) completion;
               int label = continuation.label;
               if ((label & 0x80000000) != 0) {
                  continuation.label = label - Integer.MIN_VALUE;
                  break resumed;
               }
            }
            continuation = new QueryPurchasesContinuation(completion);
         }
         Object result = continuation.result;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         int label = continuation.label;
         Mutex mutex;
         completed: {
            Throwable failure;
            BillingPayClient client;
            if (label != 0) {
               if (label != 1) {
                  if (label != 2) {
                     byte[] bytes = {};
                     StringCipher.INSTANCE.getClass();
                     String message = StringCipher.decode(bytes, new byte[]{});
                     throw new IllegalStateException(message);
                  }
                  mutex = (Mutex) continuation.client;
                  try {
                     ResultKt.throwOnFailure(result);
                     break completed;
                  } catch (Throwable thrown) {
                     failure = thrown;
                     ((MutexImpl) mutex).unlock(null);
                     throw failure;
                  }
               }
               mutex = (Mutex) continuation.lock;
               client = (BillingPayClient) continuation.client;
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               Mutex lock = this.connectionMutex;
               continuation.client = this;
               continuation.lock = lock;
               continuation.label = 1;
               MutexImpl lockImpl = (MutexImpl) lock;
               mutex = lockImpl;
               if (lockImpl.lock(null, continuation) == suspended) {
                  return suspended;
               }
               client = this;
            }
            try {
               // The lock is taken before logging and querying, so this query waits until any
               // running startConnection has finished.
               BillingLogger logger = BillingLogs.getLogger();
               byte[] bytes = {};
               StringCipher.INSTANCE.getClass();
               logger.error(StringCipher.decode(bytes, new byte[]{}));
               CoroutineDispatcher dispatcher = Dispatchers.getDefault();
               QueryPurchasesBlock block = new QueryPurchasesBlock(client, null);
               // The mutex replaces the client in the continuation's client field because only the
               // mutex is needed after the block; label 2 reads it back from that field.
               continuation.client = mutex;
               continuation.lock = null;
               continuation.label = 2;
               result = BuildersKt.withContext(dispatcher, block, continuation);
            } catch (Throwable thrown) {
               failure = thrown;
               ((MutexImpl) mutex).unlock(null);
               throw failure;
            }
            if (result == suspended) {
               return suspended;
            }
         }
         ((MutexImpl) mutex).unlock(null);
         return result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Runs on the default dispatcher and returns null without querying when billingClient.a() is
    * false or productIds is empty. Otherwise it builds one product entry per id with productType,
    * queries details through the callback API and returns the list the callback delivered. A
    * non-zero response code is logged, but the list is still returned.
    */
   public final Object queryProductDetails(List<String> productIds, String productType, Continuation completion) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      @DebugMetadata(c = "", f = "BillingPayClient.kt", l = 372, m = "invokeSuspend")
      final class QueryProductDetailsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;

         public QueryProductDetailsBlock(Continuation completion) {
            super(2, completion);
         }

         @Override
         public final Continuation create(Object value, Continuation completion) {
            return new QueryProductDetailsBlock(completion);
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            return new QueryProductDetailsBlock((Continuation) completion).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.label;
            Object outcome;
            if (state != 0) {
               if (state != 1) {
                  byte[] bytes = {};
                  StringCipher.INSTANCE.getClass();
                  String message = StringCipher.decode(bytes, new byte[]{});
                  throw new IllegalStateException(message);
               }
               ResultKt.throwOnFailure(result);
               outcome = result;
            } else {
               ResultKt.throwOnFailure(result);
               if (!BillingPayClient.this.billingClient.a() || productIds.isEmpty()) {
                  return null;
               }
               Iterable ids = productIds;
               String type = productType;
               // productIds is a List, so its size is used to pre-size the array; 10 applies only
               // to an iterable of unknown size.
               int size = CollectionsKt.collectionSizeOrDefault(ids, 10);
               ArrayList products = new ArrayList<>(size);
               for (String id : (Iterable<String>) ids) {
                  QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                  productBuilder.a = id;
                  productBuilder.b = type;
                  // These checks throw IllegalArgumentException for a type equal to first_party, a
                  // null id or a null type, and the first bad entry stops the whole query before
                  // any request is sent.
                  if ("first_party".equals(type)) {
                     throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                  }
                  if (productBuilder.a == null) {
                     throw new IllegalArgumentException("Product id must be provided.");
                  }
                  if (productBuilder.b == null) {
                     throw new IllegalArgumentException("Product type must be provided.");
                  }
                  products.add(new QueryProductDetailsParams.Product(productBuilder));
               }
               if (products.isEmpty()) {
                  throw new IllegalArgumentException("Product list cannot be empty.");
               }
               // Product types are collected into a set that leaves out play_pass_subs, and more
               // than one distinct type throws. Every entry here gets productType, so ids a and b
               // with type subs give the set {subs} and pass.
               HashSet types = new HashSet<>();
               for (QueryProductDetailsParams.Product product : (ArrayList<QueryProductDetailsParams.Product>) products) {
                  if (!"play_pass_subs".equals(product.b)) {
                     types.add(product.b);
                  }
               }
               if (types.size() > 1) {
                  throw new IllegalArgumentException("All products should be of the same product type.");
               }
               QueryProductDetailsParams params = new QueryProductDetailsParams();
               params.a = zzai.zzj(products);
               byte[] bytes = {};
               StringCipher.INSTANCE.getClass();
               StringCipher.decode(bytes, new byte[]{});
               BillingLogs.getLogger()
                     .info(StringCipher.decode(new byte[]{}, new byte[]{}) + productType
                     + StringCipher.decode(new byte[]{}, new byte[]{}) + CollectionsKt.joinToString(productIds, StringCipher.decode(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
               BillingClient billing = BillingPayClient.this.billingClient;
               this.label = 1;
               // The callback completes the deferred, and await suspends until it does, which
               // turns the listener API into a suspend result. label is set to 1 first so the
               // resumed call goes straight to reading the result.
               CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
               ProductDetailsResponseListener responseListener = (billingResult, list) -> deferred.complete(new ResolveTaskList(billingResult, list));
               billing.queryProductDetailsAsync(params, responseListener);
               outcome = deferred.await(this);
               if (outcome == suspended) {
                  return suspended;
               }
            }
            ResolveTaskList detailsResult = (ResolveTaskList) outcome;
            // A failed query is only logged; detailsResult.list is returned as the listener
            // delivered it.
            if (detailsResult.billingResult.responseCode != 0) {
               BillingLogger logger = BillingLogs.getLogger();
               byte[] bytes = {};
               StringCipher.INSTANCE.getClass();
               String prefix = StringCipher.decode(bytes, new byte[]{});
               BillingResult billingResult = detailsResult.billingResult;
               logger.info(prefix + billingResult.responseCode + StringCipher.decode(new byte[]{},
                     new byte[]{}) + billingResult.debugMessage);
            }
            return detailsResult.list;
         }
      }
      return BuildersKt.withContext(dispatcher, new QueryProductDetailsBlock(null), completion);
   }

   /**
    * Queries owned purchases of one product type and stops early on a non-zero response code.
    * Acknowledged purchases with an in-app SKU are reported as VERIFIED one at a time, or one
    * FALLBACK record is sent when there are none. The unacknowledged purchases go through
    * queryAllPurchases: in-app ones are acknowledged and then reported, and subscription ones are
    * consumed. It returns the list from the first query.
    */
   public static final Object processPurchases(BillingPayClient client, Continuation completion) {
      BillingPayClient owner = client;
      client.getClass();
      InAppPurchasesContinuation continuation;
      resumed: {
         if (completion instanceof InAppPurchasesContinuation) {
            continuation = (InAppPurchasesContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break resumed;
            }
         }
         continuation = new InAppPurchasesContinuation(client, completion);
      }
      Object result = continuation.result;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Purchase purchase = null;
      Iterator remaining;
      ResolveTaskList purchasesResult;
      int step;
      iterating: {
         queried: {
            List unacknowledged;
            sent: {
               Iterator iterator;
               List acknowledged;
               listed: {
                  // Label 1 resumes after the purchase query, 2 after a VERIFIED report in the
                  // first loop, 3 after the FALLBACK report, 4 after queryAllPurchases, 5 after an
                  // acknowledge, 6 after the report that follows it and 7 after a consume. Labels
                  // 5, 6 and 7 enter the step loop at steps 1, 0 and 2.
                  switch (continuation.label) {
                     case 0: {
                        ResultKt.throwOnFailure(result);
                        BillingClient billing = client.billingClient;
                        String productType;
                        // Fresh call: the product type is a decoded constant, and a null value
                        // throws IllegalArgumentException before any query is made.
                        if ((productType = StringCipher.decode(new byte[]{},
                              new byte[]{})) == null) {
                           throw new IllegalArgumentException("Product type must be set");
                        }
                        StringCipher.decode(new byte[]{},
                              new byte[]{});
                        continuation.client = client;
                        continuation.label = 1;
                        result = BillingClientKotlinKt.queryPurchasesAsync(billing, productType, continuation);
                        if (result == suspended) {
                           return suspended;
                        }
                        break;
                     }
                     case 1:
                        owner = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                        break;
                     case 2:
                        iterator = (Iterator) continuation.spilledIterator;
                        acknowledged = (List) continuation.spilledSecond;
                        unacknowledged = (List) continuation.spilledFirst;
                        purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                        owner = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                        break listed;
                     case 3:
                        unacknowledged = (List) continuation.spilledFirst;
                        purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                        owner = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                        break sent;
                     case 4:
                        purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                        owner = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                        break queried;
                     case 5:
                        purchase = (Purchase) continuation.spilledSecond;
                        remaining = (Iterator) continuation.spilledFirst;
                        purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                        owner = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                        step = 1;
                        break iterating;
                     case 6:
                        remaining = (Iterator) continuation.spilledFirst;
                        purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                        owner = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                        step = 0;
                        break iterating;
                     case 7:
                        purchase = (Purchase) continuation.spilledSecond;
                        remaining = (Iterator) continuation.spilledFirst;
                        purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                        owner = (BillingPayClient) continuation.client;
                        ResultKt.throwOnFailure(result);
                        step = 2;
                        break iterating;
                     default:
                        throw new IllegalStateException(StringCipher.decode(new byte[]{}, new byte[]{}));
                  }
                  // A non-zero response code is logged and the purchase list is returned at once;
                  // nothing is reported, acknowledged or consumed.
                  purchasesResult = (ResolveTaskList) result;
                  if (purchasesResult.billingResult.responseCode != 0) {
                     BillingLogger logger = BillingLogs.getLogger();
                     String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
                     BillingResult billingResult = purchasesResult.billingResult;
                     logger.error(prefix + billingResult.responseCode + StringCipher.decode(new byte[]{},
                           new byte[]{}) + billingResult.debugMessage);
                     Object purchases = purchasesResult.list;
                     return purchases;
                  }
                  unacknowledged = new ArrayList<>();
                  acknowledged = new ArrayList<>();
                  iterator = purchasesResult.list.iterator();
               }
               while (iterator.hasNext()) {
                  Purchase item = (Purchase) iterator.next();
                  BillingLogs.getLogger()
                        .info(StringCipher.decode(new byte[]{},
                        new byte[]{}) + item);
                  ArrayList products = item.b();
                  StringCipher.decode(new byte[]{},
                        new byte[]{});
                  String sku = (String) CollectionsKt.getOrNull(products, 0);
                  // Only purchases with a first product id and c() equal to 1 are sorted; all
                  // others are skipped. optBoolean with a default of true treats a purchase whose
                  // JSON lacks the acknowledged key as acknowledged.
                  if (sku != null && item.c() == 1) {
                     if (item.c.optBoolean("acknowledged", true)) {
                        // An acknowledged purchase is reported only if its SKU is in the in-app
                        // set, and one with another SKU goes nowhere. Each report waits for a
                        // reply on resultFlow, so the loop advances one purchase per reply.
                        // Example: A acknowledged and in-app, B unacknowledged and C with c() of 2
                        // give one report for A, put B in the queue and ignore C.
                        if (owner.productRepository.getInAppSkus().contains(sku)) {
                           acknowledged.add(item);
                           PurchaseRecord record = new PurchaseRecord(PurchaseValidator.VERIFIED, item, sku);
                           continuation.client = owner;
                           continuation.purchasesResult = purchasesResult;
                           continuation.spilledFirst = unacknowledged;
                           continuation.spilledSecond = acknowledged;
                           continuation.spilledIterator = iterator;
                           continuation.label = 2;
                           if (owner.clientSendPurchase(record, continuation) == suspended) {
                              return suspended;
                           }
                        }
                     } else {
                        unacknowledged.add(item);
                     }
                  }
               }
               // When no acknowledged in-app purchase was reported, one FALLBACK record with a
               // placeholder Purchase and an empty SKU is sent, so every pass that gets this far
               // reports at least one record.
               if (acknowledged.size() == 0) {
                  PurchaseRecord record = new PurchaseRecord(PurchaseValidator.FALLBACK,
                        new Purchase(StringCipher.decode(new byte[]{}, new byte[]{}), ""),
                        "");
                  continuation.client = owner;
                  continuation.purchasesResult = purchasesResult;
                  continuation.spilledFirst = unacknowledged;
                  continuation.spilledSecond = null;
                  continuation.spilledIterator = null;
                  continuation.label = 3;
                  if (owner.clientSendPurchase(record, continuation) == suspended) {
                     return suspended;
                  }
               }
            }
            continuation.client = owner;
            continuation.purchasesResult = purchasesResult;
            continuation.spilledFirst = null;
            continuation.spilledSecond = null;
            continuation.spilledIterator = null;
            continuation.label = 4;
            // The unacknowledged purchases go through queryAllPurchases, and the list it returns,
            // not the original one, drives the acknowledge and consume steps below.
            result = owner.queryAllPurchases(unacknowledged, continuation);
            if (result == suspended) {
               return suspended;
            }
         }
         remaining = ((List) result).iterator();
         step = 0;
      }
      // step 0 picks the next purchase, 1 handles an acknowledge result, 2 a consume result.
      while (true) {
         switch (step) {
            case 0: {
               if (remaining.hasNext()) {
                  purchase = (Purchase) remaining.next();
                  ArrayList products = purchase.b();
                  StringCipher.decode(new byte[]{},
                        new byte[]{});
                  String sku = (String) CollectionsKt.getOrNull(products, 0);
                  if (sku != null) {
                     if (owner.productRepository.getInAppSkus().contains(sku)) {
                        // An in-app SKU whose token is not yet in acknowledgedTokens is
                        // acknowledged, and the Boolean result is handled at step 1; a token
                        // already listed is skipped.
                        if (!owner.acknowledgedTokens.contains(purchase.a())) {
                           continuation.client = owner;
                           continuation.purchasesResult = purchasesResult;
                           continuation.spilledFirst = remaining;
                           continuation.spilledSecond = purchase;
                           continuation.label = 5;
                           result = owner.acknowledgePurchase(purchase, continuation);
                           if (result == suspended) {
                              return suspended;
                           }
                           step = 1;
                           continue;
                        }
                        step = 0;
                        continue;
                     }
                     // A subscription SKU whose token is not in pendingTokens is consumed; a SKU
                     // that is in neither set is skipped.
                     if (owner.productRepository.getSubscriptionSkus().contains(sku) && !owner.pendingTokens.contains(purchase.a())) {
                        continuation.client = owner;
                        continuation.purchasesResult = purchasesResult;
                        continuation.spilledFirst = remaining;
                        continuation.spilledSecond = purchase;
                        continuation.label = 7;
                        result = owner.consumePurchase(purchase, continuation);
                        if (result == suspended) {
                           return suspended;
                        }
                        step = 2;
                        continue;
                     }
                     step = 0;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               // Iterator exhausted: the list from the first query is returned, not the
               // queryAllPurchases result.
               Object purchases = purchasesResult.list;
               return purchases;
            }
            case 1: {
               // Step 1: on success the token is recorded before the report, so later passes skip
               // this purchase. The report uses the first product id, or a decoded default when
               // the purchase has none.
               Boolean success = (Boolean) result;
               if (success) {
                  owner.acknowledgedTokens.add(purchase.a());
               }
               boolean succeeded = success;
               BillingLogs.getLogger()
                     .info(purchase.a() + StringCipher.decode(new byte[]{}, new byte[]{}) + succeeded);
               if (succeeded) {
                  PurchaseValidator type = PurchaseValidator.VERIFIED;
                  ArrayList products = purchase.b();
                  StringCipher.decode(new byte[]{},
                        new byte[]{});
                  String sku = (String) CollectionsKt.getOrNull(products, 0);
                  if (sku == null) {
                     sku = StringCipher.decode(new byte[]{},
                           new byte[]{});
                  }
                  PurchaseRecord record = new PurchaseRecord(type, purchase, sku);
                  continuation.client = owner;
                  continuation.purchasesResult = purchasesResult;
                  continuation.spilledFirst = remaining;
                  continuation.spilledSecond = null;
                  continuation.label = 6;
                  if (owner.clientSendPurchase(record, continuation) == suspended) {
                     return suspended;
                  }
                  step = 0;
                  continue;
               }
               step = 0;
               continue;
            }
            default: {
               // Step 2 handles a consume result: success records the token in pendingTokens and
               // the outcome is logged, but nothing is reported.
               Boolean success = (Boolean) result;
               if (success) {
                  owner.pendingTokens.add(purchase.a());
               }
               boolean succeeded = success;
               BillingLogs.getLogger()
                     .info(purchase.a() + StringCipher.decode(new byte[]{},
                     new byte[]{}) + succeeded);
               step = 0;
               continue;
            }
         }
      }
   }

   /**
    * Same pass as processPurchases for subscriptions, with three differences: the product type has
    * no null check, every acknowledged purchase is reported as SUBSCRIPTION_VERIFIED without a
    * SKU-set filter, and the placeholder record is SUBSCRIPTION_FALLBACK. Purchases returned by
    * queryAllPurchases are acknowledged unless their token is in consumedTokens, and each success
    * is recorded and reported. Label 5 resumes after an acknowledge and label 6 after the report
    * that follows it.
    */
   public static final Object processSubscriptionPurchases(BillingPayClient client, Continuation completion) {
      BillingPayClient owner = client;
      client.getClass();
      SubscriptionPurchasesContinuation continuation;
      resumed: {
         if (completion instanceof SubscriptionPurchasesContinuation) {
            continuation = (SubscriptionPurchasesContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break resumed;
            }
         }
         continuation = new SubscriptionPurchasesContinuation(client, completion);
      }
      Object result = continuation.result;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Purchase purchase;
      Iterator remaining;
      ResolveTaskList purchasesResult;
      acknowledging: {
         iterating: {
            queried: {
               List unacknowledged;
               sent: {
                  Iterator iterator;
                  List acknowledged;
                  listed: {
                     switch (continuation.label) {
                        case 0: {
                           ResultKt.throwOnFailure(result);
                           BillingClient billing = client.billingClient;
                           byte[] bytes = {};
                           StringCipher.INSTANCE.getClass();
                           String productType = StringCipher.decode(bytes, new byte[]{});
                           StringCipher.decode(new byte[]{},
                                 new byte[]{});
                           continuation.client = client;
                           continuation.label = 1;
                           result = BillingClientKotlinKt.queryPurchasesAsync(billing, productType, continuation);
                           if (result == suspended) {
                              return suspended;
                           }
                           break;
                        }
                        case 1:
                           owner = (BillingPayClient) continuation.client;
                           ResultKt.throwOnFailure(result);
                           break;
                        case 2:
                           iterator = (Iterator) continuation.spilledIterator;
                           acknowledged = (List) continuation.spilledSecond;
                           unacknowledged = (List) continuation.spilledFirst;
                           purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                           owner = (BillingPayClient) continuation.client;
                           ResultKt.throwOnFailure(result);
                           break listed;
                        case 3:
                           unacknowledged = (List) continuation.spilledFirst;
                           purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                           owner = (BillingPayClient) continuation.client;
                           ResultKt.throwOnFailure(result);
                           break sent;
                        case 4:
                           purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                           owner = (BillingPayClient) continuation.client;
                           ResultKt.throwOnFailure(result);
                           break queried;
                        case 5:
                           purchase = (Purchase) continuation.spilledSecond;
                           remaining = (Iterator) continuation.spilledFirst;
                           purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                           owner = (BillingPayClient) continuation.client;
                           ResultKt.throwOnFailure(result);
                           break acknowledging;
                        case 6:
                           remaining = (Iterator) continuation.spilledFirst;
                           purchasesResult = (ResolveTaskList) continuation.purchasesResult;
                           owner = (BillingPayClient) continuation.client;
                           ResultKt.throwOnFailure(result);
                           break iterating;
                        default: {
                           byte[] bytes = {};
                           StringCipher.INSTANCE.getClass();
                           String message = StringCipher.decode(bytes, new byte[]{});
                           throw new IllegalStateException(message);
                        }
                     }
                     purchasesResult = (ResolveTaskList) result;
                     if (purchasesResult.billingResult.responseCode != 0) {
                        BillingLogger logger = BillingLogs.getLogger();
                        byte[] bytes = {};
                        StringCipher.INSTANCE.getClass();
                        String prefix = StringCipher.decode(bytes, new byte[]{});
                        BillingResult billingResult = purchasesResult.billingResult;
                        logger.error(prefix + billingResult.responseCode + StringCipher.decode(new byte[]{},
                              new byte[]{}) + billingResult.debugMessage);
                        Object purchases = purchasesResult.list;
                        return purchases;
                     }
                     unacknowledged = new ArrayList<>();
                     acknowledged = new ArrayList<>();
                     iterator = purchasesResult.list.iterator();
                  }
                  while (iterator.hasNext()) {
                     Purchase item = (Purchase) iterator.next();
                     BillingLogger logger = BillingLogs.getLogger();
                     byte[] bytes = {};
                     StringCipher.INSTANCE.getClass();
                     logger.info(StringCipher.decode(bytes, new byte[]{}) + item);
                     ArrayList products = item.b();
                     StringCipher.decode(new byte[]{}, new byte[]{});
                     String sku = (String) CollectionsKt.getOrNull(products, 0);
                     // Every purchase with a first product id, c() equal to 1 and an acknowledged
                     // JSON flag is reported as SUBSCRIPTION_VERIFIED; unlike processPurchases, no
                     // SKU set is consulted.
                     if (sku != null && item.c() == 1) {
                        if (item.c.optBoolean("acknowledged", true)) {
                           acknowledged.add(item);
                           PurchaseValidator type = PurchaseValidator.SUBSCRIPTION_VERIFIED;
                           PurchaseRecord record = new PurchaseRecord(type, item, sku);
                           continuation.client = owner;
                           continuation.purchasesResult = purchasesResult;
                           continuation.spilledFirst = unacknowledged;
                           continuation.spilledSecond = acknowledged;
                           continuation.spilledIterator = iterator;
                           continuation.label = 2;
                           if (owner.clientSendPurchase(record, continuation) == suspended) {
                              return suspended;
                           }
                        } else {
                           unacknowledged.add(item);
                        }
                     }
                  }
                  // Without any acknowledged purchase, one SUBSCRIPTION_FALLBACK record is sent,
                  // holding a placeholder Purchase built from a decoded string with an empty
                  // second argument, and an empty SKU.
                  if (acknowledged.size() == 0) {
                     PurchaseValidator type = PurchaseValidator.SUBSCRIPTION_FALLBACK;
                     byte[] bytes = {-114, -30};
                     StringCipher.INSTANCE.getClass();
                     String json = StringCipher.decode(bytes, new byte[]{});
                     Purchase placeholder = new Purchase(json, "");
                     PurchaseRecord record = new PurchaseRecord(type, placeholder, "");
                     continuation.client = owner;
                     continuation.purchasesResult = purchasesResult;
                     continuation.spilledFirst = unacknowledged;
                     continuation.spilledSecond = null;
                     continuation.spilledIterator = null;
                     continuation.label = 3;
                     if (owner.clientSendPurchase(record, continuation) == suspended) {
                        return suspended;
                     }
                  }
               }
               continuation.client = owner;
               continuation.purchasesResult = purchasesResult;
               continuation.spilledFirst = null;
               continuation.spilledSecond = null;
               continuation.spilledIterator = null;
               continuation.label = 4;
               result = owner.queryAllPurchases(unacknowledged, continuation);
               if (result == suspended) {
                  return suspended;
               }
            }
            remaining = ((List) result).iterator();
         }
         // Skips purchases whose token is in consumedTokens and acknowledges the first one that is
         // not; label 5 resumes in the do loop below with the Boolean result. Running out of
         // purchases returns the original query list.
         while (true) {
            if (!remaining.hasNext()) {
               Object purchases = purchasesResult.list;
               return purchases;
            }
            purchase = (Purchase) remaining.next();
            if (!owner.consumedTokens.contains(purchase.a())) {
               continuation.client = owner;
               continuation.purchasesResult = purchasesResult;
               continuation.spilledFirst = remaining;
               continuation.spilledSecond = purchase;
               continuation.label = 5;
               result = owner.acknowledgePurchase(purchase, continuation);
               if (result == suspended) {
                  return suspended;
               }
               break;
            }
         }
      }
      // Handles one acknowledge result per turn: success records the token and sends a
      // SUBSCRIPTION_VERIFIED report, and then the next unlisted purchase is acknowledged. The
      // loop repeats while acknowledgePurchase returns without suspending; when it suspends, the
      // method returns and later resumes here through label 5.
      do {
         Boolean success = (Boolean) result;
         if (success) {
            owner.consumedTokens.add(purchase.a());
         }
         boolean succeeded = success;
         BillingLogger logger = BillingLogs.getLogger();
         String token = purchase.a();
         byte[] bytes = {};
         StringCipher.INSTANCE.getClass();
         logger.info(token + StringCipher.decode(bytes, new byte[]{}) + succeeded);
         if (succeeded) {
            PurchaseValidator type = PurchaseValidator.SUBSCRIPTION_VERIFIED;
            ArrayList products = purchase.b();
            StringCipher.decode(new byte[]{},
                  new byte[]{});
            String sku = (String) CollectionsKt.getOrNull(products, 0);
            if (sku == null) {
               sku = StringCipher.decode(new byte[]{},
                     new byte[]{});
            }
            PurchaseRecord record = new PurchaseRecord(type, purchase, sku);
            continuation.client = owner;
            continuation.purchasesResult = purchasesResult;
            continuation.spilledFirst = remaining;
            continuation.spilledSecond = null;
            continuation.label = 6;
            if (owner.clientSendPurchase(record, continuation) == suspended) {
               return suspended;
            }
         }
         do {
            if (!remaining.hasNext()) {
               Object purchases = purchasesResult.list;
               return purchases;
            }
            purchase = (Purchase) remaining.next();
         } while (owner.consumedTokens.contains(purchase.a()));
         continuation.client = owner;
         continuation.purchasesResult = purchasesResult;
         continuation.spilledFirst = remaining;
         continuation.spilledSecond = purchase;
         continuation.label = 5;
         result = owner.acknowledgePurchase(purchase, continuation);
      } while (result != suspended);
      return suspended;
   }

   /**
    * Emits the record into purchaseFlow, waits for one element on resultFlow, then sets the flow
    * back to null and returns Unit. Labels 1, 2 and 3 resume after the first emit, the receive and
    * the final emit. Without a reader sending to resultFlow the call stays suspended, and every
    * method reporting a purchase waits with it.
    */
   public final Object clientSendPurchase(PurchaseRecord record, Continuation completion) {
      @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {712, 713, 714}, m = "clientSendPurchase")
      final class ClientSendPurchaseContinuation extends ContinuationImpl {
         public Object client;
         public Object result;
         public int label;

         public ClientSendPurchaseContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            label |= 0x80000000;
            return BillingPayClient.this.clientSendPurchase((PurchaseRecord) null, this);
         }
      }
      ClientSendPurchaseContinuation continuation;
      resumed: {
         if (completion instanceof ClientSendPurchaseContinuation) {
            continuation = (ClientSendPurchaseContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break resumed;
            }
         }
         continuation = new ClientSendPurchaseContinuation(completion);
      }
      Object result = continuation.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      Unit unit = Unit.INSTANCE;
      BillingPayClient client;
      received: {
         if (label != 0) {
            if (label != 1) {
               if (label != 2) {
                  if (label != 3) {
                     byte[] bytes = {};
                     StringCipher.INSTANCE.getClass();
                     String message = StringCipher.decode(bytes, new byte[]{});
                     throw new IllegalStateException(message);
                  }
                  ResultKt.throwOnFailure(result);
                  return unit;
               }
               client = (BillingPayClient) continuation.client;
               ResultKt.throwOnFailure(result);
               break received;
            }
            client = (BillingPayClient) continuation.client;
            ResultKt.throwOnFailure(result);
         } else {
            ResultKt.throwOnFailure(result);
            // Fresh call: the client is saved before the emit so that the receive step can resume
            // with it.
            MutableStateFlow flow = this.purchaseFlow;
            continuation.client = this;
            continuation.label = 1;
            // MutableStateFlow.emit sets the value without suspending.
            flow.emit(record, continuation);
            if ((Object) unit == suspended) {
               return suspended;
            }
            client = this;
         }
         ReceiveChannel channel = client.resultFlow;
         continuation.client = client;
         continuation.label = 2;
         // The received value is ignored; only its arrival ends the wait.
         if (channel.receive(continuation) == suspended) {
            return suspended;
         }
      }
      MutableStateFlow flow = client.purchaseFlow;
      continuation.client = null;
      continuation.label = 3;
      // Resetting to null marks that no record is waiting for a reply.
      flow.emit(null, continuation);
      if ((Object) unit == suspended) {
         return suspended;
      }
      return unit;
   }

   /**
    * Runs HandlePurchaseTask on the default dispatcher; both process methods read its result as a
    * Boolean success flag.
    */
   public final Object acknowledgePurchase(Purchase purchase, Continuation continuation) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      return BuildersKt.withContext(dispatcher, new HandlePurchaseTask(purchase, this, null), continuation);
   }

   /**
    * Runs ConsumePurchaseTask on the default dispatcher; processPurchases reads its result as a
    * Boolean success flag.
    */
   public final Object consumePurchase(Purchase purchase, Continuation continuation) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      return BuildersKt.withContext(dispatcher, new ConsumePurchaseTask(purchase, this, null), continuation);
   }

   /**
    * Starts PurchaseListTask with async in the scope field rather than the caller's context and
    * awaits it, so the work is a child of that scope and the await throws CancellationException if
    * the scope is cancelled. The process methods read the result as a List of Purchase.
    */
   public final Object queryAllPurchases(List<? extends Purchase> purchaseList, Continuation continuation) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      return BuildersKt.async(this.scope, dispatcher, CoroutineStart.DEFAULT, new PurchaseListTask(purchaseList, this, null)).await(continuation);
   }

   /**
    * Same shape as queryProductDetails for the SKU API: returns null when billingClient.a() is
    * false or skus is empty, throws IllegalArgumentException for a null skuType, copies skus into
    * a new list for the request, and returns the callback's list even after logging a failure
    * code.
    */
   public final Object querySkuDetails(List<String> skus, String skuType, Continuation completion) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      @DebugMetadata(c = "com.billing.pay.BillingPayClient$querySkuDetails$2", f = "BillingPayClient.kt", l = 397, m = "invokeSuspend")
      final class QuerySkuDetailsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;

         public QuerySkuDetailsBlock(Continuation completion) {
            super(2, completion);
         }

         @Override
         public final Continuation create(Object value, Continuation completion) {
            return new QuerySkuDetailsBlock(completion);
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            return new QuerySkuDetailsBlock((Continuation) completion).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.label;
            Object outcome;
            if (state != 0) {
               if (state != 1) {
                  byte[] bytes = {};
                  StringCipher.INSTANCE.getClass();
                  String message = StringCipher.decode(bytes, new byte[]{});
                  throw new IllegalStateException(message);
               }
               ResultKt.throwOnFailure(result);
               outcome = result;
            } else {
               ResultKt.throwOnFailure(result);
               if (!BillingPayClient.this.billingClient.a() || skus.isEmpty()) {
                  return null;
               }
               List<String> ids = skus;
               ArrayList skuList = new ArrayList<>(ids);
               String type = skuType;
               if (type == null) {
                  throw new IllegalArgumentException("SKU type must be set");
               }
               byte[] bytes = {};
               StringCipher.INSTANCE.getClass();
               StringCipher.decode(bytes, new byte[]{});
               BillingLogs.getLogger()
                     .info(StringCipher.decode(new byte[]{}, new byte[]{})
                     + skuType + StringCipher.decode(new byte[]{},
                     new byte[]{}) + CollectionsKt.joinToString(skus, StringCipher.decode(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
               BillingClient billing = BillingPayClient.this.billingClient;
               this.label = 1;
               CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
               SkuDetailsResponseListener responseListener = (billingResult, list) -> deferred.complete(new ResolveTaskList(billingResult, list));
               // Callback-based request: the listener completes the deferred, and await resumes
               // this block at label 1 with the wrapped result.
               billing.querySkuDetailsAsync(type, skuList, responseListener);
               outcome = deferred.await(this);
               if (outcome == suspended) {
                  return suspended;
               }
            }
            ResolveTaskList skuResult = (ResolveTaskList) outcome;
            if (skuResult.billingResult.responseCode != 0) {
               BillingLogger logger = BillingLogs.getLogger();
               byte[] bytes = {};
               StringCipher.INSTANCE.getClass();
               String prefix = StringCipher.decode(bytes, new byte[]{});
               BillingResult billingResult = skuResult.billingResult;
               logger.info(prefix + billingResult.responseCode + StringCipher.decode(new byte[]{},
                     new byte[]{}) + billingResult.debugMessage);
            }
            return skuResult.list;
         }
      }
      return BuildersKt.withContext(dispatcher, new QuerySkuDetailsBlock(null), completion);
   }

   /**
    * Reads a price, currency, title and product id from either a SkuDetails or a ProductDetails
    * value. Any other input, null included, returns price 0.0 with null text fields. Micro-unit
    * amounts are divided by one million. An Exception at any step is printed, and whatever was
    * gathered so far is still returned.
    */
   public final Object parseSkuDetails(Object details, String basePlanId) {
      Double price = new Double(0.0);
      String currency = null;
      String title;
      String productId;
      parsed: {
         Exception failure;
         failed: {
            skuDetails: {
               try {
                  if (details instanceof SkuDetails) {
                     // price_amount_micros is in millionths, so 4990000 becomes 4.99; optLong
                     // gives 0 when the key is missing.
                     double amount = (double) ((SkuDetails) details).b.optLong("price_amount_micros") / 1000000;
                     price = new Double(amount);
                     currency = ((SkuDetails) details).b.optString("price_currency_code");
                     productId = null;
                     break skuDetails;
                  }
                  if (!(details instanceof ProductDetails)) {
                     title = null;
                     productId = null;
                     break parsed;
                  }
                  // For ProductDetails, the title comes from field e and the product id from field
                  // c.
                  title = ((ProductDetails) details).e;
                  productId = null;
               } catch (Exception thrown) {
                  failure = thrown;
                  title = null;
                  productId = null;
                  break failed;
               }
               try {
                  productId = ((ProductDetails) details).c;
                  // With a basePlanId, every subscription offer whose a equals it is read, and a
                  // later match overwrites an earlier one. With several phases, the first phase
                  // with recurrenceMode 2 sets the price, the currency and a decoded title, and
                  // break leaves only the phase loop. With one phase, its price and currency are
                  // used. No match leaves price 0.0 and currency null.
                  if (basePlanId != null) {
                     Iterable offers = ((ProductDetails) details).j;
                     if (offers != null) {
                        for (ProductDetails.SubscriptionOfferDetails offer : (Iterable<ProductDetails.SubscriptionOfferDetails>) offers) {
                           if (Intrinsics.areEqual(offer.a, basePlanId)) {
                              ArrayList phases = offer.d.a;
                              byte[] bytes = {};
                              StringCipher.INSTANCE.getClass();
                              Intrinsics.checkNotNullExpressionValue(phases, StringCipher.decode(bytes, new byte[]{}));
                              if (phases.size() > 1) {
                                 for (ProductPriceInfo phase : (ArrayList<ProductPriceInfo>) phases) {
                                    if (phase.recurrenceMode == 2) {
                                       double amount = (double) phase.priceAmountMicros / 1000000;
                                       price = new Double(amount);
                                       currency = phase.priceCurrencyCode;
                                       byte[] titleBytes = {};
                                       StringCipher.INSTANCE.getClass();
                                       title = StringCipher.decode(titleBytes, new byte[]{});
                                       break;
                                    }
                                 }
                                 // continue moves on to the next offer, so the single-phase branch
                                 // below is skipped for this offer.
                                 continue;
                              }
                              ProductPriceInfo phase = (ProductPriceInfo) CollectionsKt.firstOrNull(phases);
                              if (phase != null) {
                                 double amount = (double) phase.priceAmountMicros / 1000000;
                                 price = new Double(amount);
                                 currency = phase.priceCurrencyCode;
                              }
                           }
                        }
                     }
                     break parsed;
                  }
                  // Without a basePlanId, the one-time offer price is used when a() returns an
                  // offer; otherwise the price stays 0.0.
                  ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = ((ProductDetails) details).a();
                  if (oneTimeOffer != null) {
                     double amount = (double) oneTimeOffer.b / 1000000;
                     price = new Double(amount);
                     currency = oneTimeOffer.c;
                  }
                  break parsed;
               } catch (Exception thrown) {
                  failure = thrown;
                  break failed;
               }
            }
            skuIds: {
               try {
                  // For SkuDetails, the title comes from a() and the product id from the productId
                  // JSON key, which optString returns as an empty string when it is missing.
                  title = ((SkuDetails) details).a();
                  productId = null;
               } catch (Exception thrown) {
                  failure = thrown;
                  title = null;
                  break skuIds;
               }
               try {
                  productId = ((SkuDetails) details).b.optString("productId");
                  break parsed;
               } catch (Exception thrown) {
                  failure = thrown;
               }
            }
         }
         // Any Exception is printed, and the values gathered so far are returned; the price falls
         // back to 0.0, not null.
         failure.printStackTrace();
      }
      return new PriceInfo(price, currency, title, productId);
   }

   /**
    * Requires non-null client and billingResult; purchases may be null and is passed on as it is.
    * The work is launched in client.scope on the main dispatcher, and this method returns at once.
    */
   public static final void onPurchasesUpdated(BillingPayClient client, BillingResult billingResult, List purchases) {
      byte[] bytes = {};
      StringCipher.INSTANCE.getClass();
      Intrinsics.checkNotNullParameter(client, StringCipher.decode(bytes, new byte[]{}));
      Intrinsics.checkNotNullParameter(billingResult, StringCipher.decode(new byte[]{}, new byte[]{}));
      CoroutineScope scope = client.scope;
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PurchasesUpdatedTask(client, billingResult, purchases, null));
   }

   /**
    * Bit 1 selects 1000 ms for initialDelay, bit 2 selects 120000 ms for maxDelay and bit 4
    * selects 2.0 for factor. Mask 7 gives all three defaults, and mask 5, as used by
    * connectIfNeeded, keeps the passed maxDelay.
    */
   public static Object startConnection$default(BillingPayClient client, long initialDelay, long maxDelay, double factor, Continuation completion, int mask) {
      return client.startConnection((mask & 1) != 0 ? 1000L : initialDelay, (mask & 2) != 0 ? 120000L : maxDelay, (mask & 4) != 0 ? 2.0 : factor, completion);
   }

   /**
    * Static forwarders: each returns one field or calls one instance method without adding any
    * logic.
    */
   public static final ProductRepository access$getProductRepository$p(BillingPayClient client) {
      return client.productRepository;
   }

   public static final List access$getPendingTokens$p(BillingPayClient client) {
      return client.pendingTokens;
   }

   public static final List access$getAcknowledgedTokens$p(BillingPayClient client) {
      return client.acknowledgedTokens;
   }

   public static final List access$getConsumedTokens$p(BillingPayClient client) {
      return client.consumedTokens;
   }

   /**
    * Calls clientSendPurchase, so the caller waits for a reply on resultFlow.
    */
   public static final Object access$sendPurchaseResult(BillingPayClient client, PurchaseRecord purchaseRecord, Continuation continuation) {
      return client.clientSendPurchase(purchaseRecord, continuation);
   }

   public static final PriceInfo access$getPriceInfo$p(BillingPayClient client) {
      return client.priceInfo;
   }

   public static final Mutex access$getConnectionMutex$p(BillingPayClient client) {
      return client.connectionMutex;
   }

   /**
    * Calls acknowledgePurchase and returns its Boolean-valued result.
    */
   public static final Object access$handlePurchase(BillingPayClient client, Purchase purchase, Continuation continuation) {
      return client.acknowledgePurchase(purchase, continuation);
   }

   /**
    * Calls queryAllPurchases, which runs in the scope field, not in the caller's context.
    */
   public static final Object access$handlePurchases(BillingPayClient client, List purchases, Continuation continuation) {
      return client.queryAllPurchases(purchases, continuation);
   }

   /**
    * The unchecked cast to T lets any Throwable, checked ones included, leave a method that has no
    * throws clause, without wrapping it. It never returns normally; the RuntimeException return
    * type lets callers write throw sneakyThrow(x) so that the branch visibly ends.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Immutable price summary built by parseSkuDetails; every field may be null.
    */
   public static final class PriceInfo {
      public final Double priceAmount;
      public final String currencyCode;
      public final String title;
      public final String productId;

      public PriceInfo(Double priceAmount, String currencyCode, String title, String productId) {
         this.priceAmount = priceAmount;
         this.currencyCode = currencyCode;
         this.title = title;
         this.productId = productId;
      }

      @Override
      public boolean equals(Object other) {
         // Fields are compared null-safely through Intrinsics.areEqual; priceAmount uses
         // Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
         if (this == other) return true;
         if (!(other instanceof PriceInfo)) return false;
         PriceInfo that = (PriceInfo) other;

         if (!Intrinsics.areEqual(priceAmount, that.priceAmount)) return false;
         if (!Intrinsics.areEqual(currencyCode, that.currencyCode)) return false;
         if (!Intrinsics.areEqual(title, that.title)) return false;
         if (!Intrinsics.areEqual(productId, that.productId)) return false;
         return true;
      }

      @Override
      public int hashCode() {
         // Combines the four hashes with a multiplier of 31, counting null as 0, in step with
         // equals so that equal values hash alike.
         int result = priceAmount == null ? 0 : priceAmount.hashCode();
         result = result * 31 + (currencyCode == null ? 0 : currencyCode.hashCode());
         result = result * 31 + (title == null ? 0 : title.hashCode());
         result = result * 31 + (productId == null ? 0 : productId.hashCode());
         return result;
      }

      @Override
      public String toString() {
         // Builds the text from decoded labels and the four fields in declaration order, passing
         // productId and the closing parenthesis to appendClosing.
         StringBuilder builder = new StringBuilder();
         byte[] bytes = {};
         StringCipher.INSTANCE.getClass();
         return StringUtils.appendClosing(builder.append(StringCipher.decode(bytes, new byte[]{})).append(priceAmount)
               .append(StringCipher.decode(new byte[]{},
               new byte[]{})).append(currencyCode)
               .append(StringCipher.decode(new byte[]{},
               new byte[]{})).append(title)
               .append(StringCipher.decode(new byte[]{},
               new byte[]{})), productId, ')');
      }
   }
}
