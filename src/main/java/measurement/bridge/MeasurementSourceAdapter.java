/*
 * Adapts a zzef instance to the zzil interface by forwarding every method to a differently named
 * method on the wrapped delegate. Arguments and return values pass through unchanged. The class
 * keeps no state besides the delegate and adds no checks, so null or failing input behaves exactly
 * as the delegate handles it.
 */
package measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class MeasurementSourceAdapter implements zzil {
    /**
     * The delegate is stored as given, so a null delegate fails only when a method is first
     * called.
     */
    public MeasurementSourceAdapter(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public final	void zzp(String s) {
        // Method names do not line up across the two interfaces: zzp forwards to zzv, and zzr
        // forwards to zzx. Check both interface contracts before changing any pairing.
        delegate.zzv(s);
    }

    @Override
    public final	void zzr(String s) {
        delegate.zzx(s);
    }

    @Override
    public final  int  zza(String s) {
        return  delegate.zza(s);
    }

    @Override
    public final  long  zzb() {
        return  delegate.zzb();
    }

    @Override
    public final	String zzh() {
        // The zzh to zzm through zzk to zzp getters shift by five letters in name; each returns
        // the delegate's string unchanged.
        return  delegate.zzm();
    }

    @Override
    public final	String zzi() {
        return  delegate.zzn();
    }

    @Override
    public final	String zzj() {
        return  delegate.zzo();
    }

    @Override
    public final	String zzk() {
        return  delegate.zzp();
    }

    @Override
    public final	List  zzm(String s, String s1) {
        return  delegate.zzq(s, s1);
    }

    @Override
    public final	Map  zzo(String s, String s1, boolean flag) {
        return  delegate.zzr(s, s1, flag);
    }

    @Override
    public final	void zzq(String s, String s1, Bundle bundle) {
        delegate.zzw(s, s1, bundle);
    }

    @Override
    public final	void zzs(String s, String s1, Bundle bundle) {
        delegate.zzz(s, s1, bundle);
    }

    @Override
    public final	void zzt(String s, String s1, Bundle bundle, long l) {
        delegate.zzA(s, s1, bundle, l);
    }

    @Override
    public final	void zzu(zzhg zzhg) {
        delegate.zzC(zzhg);
    }

    @Override
    public final	void zzw(zzhf zzhf) {
        delegate.zzK(zzhf);
    }

    @Override
    public final	void zzx(zzhg zzhg) {
        delegate.zzP(zzhg);
    }

    @Override
    public final	Object  zzg(int i) {
        // The int argument and the Object result pass through without conversion.
        return delegate.zzi(i);
    }

    @Override
    public final	void zzv(Bundle bundle) {
        delegate.zzE(bundle);
    }

    public final zzef delegate;
}
