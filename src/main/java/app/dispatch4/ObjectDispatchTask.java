/*
 * Runs one of thirty deferred actions chosen by an opcode. Opcodes 0 to 28 each have a case, and
 * any other value takes the default. The target and argument are kept as plain Objects and cast at
 * run time to the types that opcode expects, so the caller must pair each opcode with matching
 * objects or run throws ClassCastException. Most cases forward to one static callback. A few do
 * their own work: a one-shot provider hand-off, provider registration, running a task under a
 * given thread priority and StrictMode policy, and completing a future from a Callable.
 */
package app.dispatch4;

import android.content.Context;
import android.os.StrictMode;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.el;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.gp;
import com.ironsource.kr;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mr;
import com.ironsource.ol;
import com.ironsource.oq;
import com.ironsource.ou;
import com.ironsource.ov;
import com.ironsource.qq;
import com.ironsource.qr;
import com.ironsource.rj;
import com.ironsource.ru;
import com.ironsource.uj;
import com.ironsource.ul;
import com.ironsource.vu;
import com.ironsource.wu;
import com.ironsource.x5;
import com.ironsource.xr$b;
import com.ironsource.yl;
import com.ironsource.yr;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.services.store.core.api.Store;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import ads.F_2;
import ads.I_2;
import ads.J_2;
import ads.o0_2;
import ads.w0_2;
import ads.y1_2;

import app.ads.player.p0_2;
import app.ads.player.x;
import app.ads.player.y;

public final class ObjectDispatchTask implements Runnable {
   /**
    * Selects the branch in run. A value below 0 or above 28 reaches the default, which expects a
    * v_2 controller as target and a String as argument.
    */
   public final int opcode;
   /**
    * Usually the receiver or listener passed first to a static call. For opcode 18 it is a thread
    * configuration, and for opcode 19 it is a Callable.
    */
   public final Object target;
   /**
    * Usually the payload passed second to a static call. For opcode 18 it is the Runnable to
    * execute, and for opcode 19 it holds the future to complete.
    */
   public final Object argument;

   public ObjectDispatchTask(final int opcode, final Object target, final Object argument) {
      this.opcode = opcode;
      this.target = target;
      this.argument = argument;
   }

   public final void run() {
      switch (this.opcode) {
         // Forwarding cases cast both fields and pass target first, then argument, to one static
         // method. That method does not always belong to the target's class, as in opcodes 7, 8,
         // 9, 15 and 24. For example, new ObjectDispatchTask(6, owner, "x").run() calls
         // ru.g(owner, "x").
         case 0: {
            LevelPlayAdError error = (LevelPlayAdError)this.argument;
            ol owner = (ol)this.target;
            ol.k(owner, error);
            break;
         }
         case 1: {
            oq owner = (oq)this.target;
            oq.c(owner, (IronSourceError)this.argument);
            break;
         }
         case 2: {
            oq owner = (oq)this.target;
            oq.b(owner, (rj)this.argument);
            break;
         }
         case 3: {
            TestSuiteActivity activity = (TestSuiteActivity)this.argument;
            ou owner = (ou)this.target;
            ou.c(owner, activity);
            break;
         }
         case 4: {
            qq owner = (qq)this.target;
            qq.b(owner, (IronSourceError)this.argument);
            break;
         }
         case 5: {
            qq owner = (qq)this.target;
            qq.c(owner, (RewardedAd)this.argument);
            break;
         }
         case 6: {
            ru owner = (ru)this.target;
            ru.g(owner, (String)this.argument);
            break;
         }
         // Opcodes 7 and 8 both forward an mr result but expect different listener types, so a
         // LevelPlayInitListener given opcode 7 fails its cast.
         case 7: {
            mr result = (mr)this.argument;
            InitListener listener = (InitListener)this.target;
            uj.c(listener, result);
            break;
         }
         case 8: {
            mr result = (mr)this.argument;
            LevelPlayInitListener listener = (LevelPlayInitListener)this.target;
            ul.b(listener, result);
            break;
         }
         case 9: {
            el error = (el)this.argument;
            LevelPlayInitListener listener = (LevelPlayInitListener)this.target;
            ul.e(listener, error);
            break;
         }
         case 10: {
            gp[] items = (gp[])this.argument;
            vu owner = (vu)this.target;
            vu.j(owner, items);
            break;
         }
         case 11: {
            gp[] items = (gp[])this.argument;
            wu owner = (wu)this.target;
            wu.b(owner, items);
            break;
         }
         case 12: {
            ov value = (ov)this.argument;
            x5 owner = (x5)this.target;
            x5.H(owner, value);
            break;
         }
         case 13: {
            kr value = (kr)this.argument;
            Context context = (Context)this.target;
            xr$b.b(context, value);
            break;
         }
         case 14: {
            String value = (String)this.argument;
            yl owner = (yl)this.target;
            yl.a(owner, value);
            break;
         }
         case 15: {
            IronSourceError error = (IronSourceError)this.argument;
            qr owner = (qr)this.target;
            yr.i(owner, error);
            break;
         }
         case 16: {
            // Hands a provider to a holder once. The holder's b must still equal the sentinel
            // o4.n.d, which marks that no provider has been stored yet.
            o4.n holder = (o4.n)this.target;
            z4.a_2 provider = (z4.a_2)this.argument;
            if (holder.b != o4.n.d) {
               throw new IllegalStateException("provide() can be called only once.");
            }

            A4.g_2 handler;
            // Under the holder's lock, the pending handler is taken and cleared while the provider
            // is stored in b. A later call then finds b changed and throws.
            synchronized (holder) {
               handler = holder.a;
               holder.a = null;
               holder.b = provider;
            }

            // fails if no handler was pending
            handler.getClass();
            break;
         }
         case 17:
            // Opcode 17 registers a provider into an o4.m_2 set through registerProvider.
            this.registerProvider();
            break;
         case 18: {
            p4.a_2 threadConfig = (p4.a_2)this.target;
            // Priority c and policy d are applied to the current thread before the wrapped
            // Runnable runs, so the task executes under them. A null policy leaves the thread's
            // existing StrictMode policy in place.
            android.os.Process.setThreadPriority(threadConfig.c);
            StrictMode.ThreadPolicy policy = threadConfig.d;
            if (policy != null) {
               StrictMode.setThreadPolicy(policy);
            }

            Runnable task = (Runnable)this.argument;
            task.run();
            break;
         }
         case 19: {
            Callable callable = (Callable)this.target;
            // The future is the b field of the Y6.e_2 argument, cast to p4.h_2. The callable's
            // return value completes it.
            AbstractResolvableFuture future = (p4.h_2)((Y6.e_2)this.argument).b;
            try {
               future.set(callable.call());
            } catch (Exception e) {
               future.setException(e);
            }
            break;
         }
         case 20: {
            AppLovinAd ad = (AppLovinAd)this.argument;
            AppLovinAdapterAdViewListener listener = (AppLovinAdapterAdViewListener)this.target;
            AppLovinAdapterAdViewListener.a(listener, ad);
            break;
         }
         case 21:
            CountDownLatch latch = (CountDownLatch)this.argument;
            // Here target holds the Runnable and argument holds the CountDownLatch, and both are
            // passed on to IronSourceThreadManager.b.
            IronSourceThreadManager.b((Runnable)this.target, latch);
            break;
         case 22: {
            String value = (String)this.argument;
            // The target must be an Integer, or this cast throws ClassCastException.
            Store.a((Integer)this.target, value);
            break;
         }
         case 23: {
            y1_2 value = (y1_2)this.argument;
            F_2 owner = (F_2)this.target;
            F_2.a(owner, value);
            break;
         }
         case 24: {
            y1_2 value = (y1_2)this.argument;
            J_2 owner = (J_2)this.target;
            I_2.b(owner, value);
            break;
         }
         // Opcodes 23, 24, 25, 27 and 28 all carry a y1_2 value but expect different owner types,
         // so each value must be paired with the opcode for its owner.
         case 25: {
            y1_2 value = (y1_2)this.argument;
            w0_2 owner = (w0_2)this.target;
            o0_2.c(owner, value);
            break;
         }
         case 26: {
            IronSourceError error = (IronSourceError)this.argument;
            LevelPlayNativeAd nativeAd = (LevelPlayNativeAd)this.target;
            LevelPlayNativeAd.e(nativeAd, error);
            break;
         }
         case 27: {
            y1_2 value = (y1_2)this.argument;
            y owner = (y)this.target;
            x.e(owner, value);
            break;
         }
         case 28: {
            y1_2 value = (y1_2)this.argument;
            p0_2 owner = (p0_2)this.target;
            p0_2.c(owner, value);
            break;
         }
         default: {
            // Every opcode below 0 or above 28 lands here and treats the pair as a v_2 controller
            // and a String.
            String value = (String)this.argument;
            com.ironsource.sdk.controller.v_2 controller = (com.ironsource.sdk.controller.v_2)this.target;
            com.ironsource.sdk.controller.v_2.i(controller, value);
         }
      }

   }

   // adds the provider while the set is not built yet, otherwise adds its value directly
   private final void registerProvider() {
      o4.m_2 providers = (o4.m_2)this.target;
      z4.a_2 provider = (z4.a_2)this.argument;
      // The b null check and the chosen add run under one lock on the set. In the built case,
      // provider.get() is called while that lock is still held.
      synchronized (providers) {
         if (providers.b == null) {
            providers.a.add(provider);
         } else {
            providers.b.add(provider.get());
         }
      }
   }
}
