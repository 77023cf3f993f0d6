/*
 * Rebuilds objects from a Parcel for one of thirty classes, chosen by an integer code that is
 * fixed when the creator is built. The same code drives both methods. createFromParcel uses it to
 * pick which constructor to call and how much to read from the parcel, and newArray uses it to
 * pick the element type of the array it allocates. Codes 0 to 28 each name one class, and every
 * other value, negative ones included, falls through to InternalFrame in both methods. Most cases
 * hand the parcel to the class's own constructor, but case 5 restores a ResultReceiver by reading
 * a binder and resolving it to a callback.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.hjq.permissions.permission.dangerous.ReadPhoneNumbersPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;
import com.hjq.permissions.permission.dangerous.StandardFitnessAndWellnessDataPermission;
import com.hjq.permissions.permission.dangerous.StandardHealthRecordsPermission;
import com.hjq.permissions.permission.dangerous.WriteExternalStoragePermission;
import com.hjq.permissions.permission.special.AccessNotificationPolicyPermission;
import com.hjq.permissions.permission.special.BindAccessibilityServicePermission;
import com.hjq.permissions.permission.special.BindDeviceAdminPermission;
import com.hjq.permissions.permission.special.BindNotificationListenerServicePermission;
import com.hjq.permissions.permission.special.BindVpnServicePermission;
import com.hjq.permissions.permission.special.ManageExternalStoragePermission;
import com.hjq.permissions.permission.special.NotificationServicePermission;
import com.hjq.permissions.permission.special.PackageUsageStatsPermission;
import com.hjq.permissions.permission.special.PictureInPicturePermission;
import com.hjq.permissions.permission.special.RequestIgnoreBatteryOptimizationsPermission;
import com.hjq.permissions.permission.special.RequestInstallPackagesPermission;
import com.hjq.permissions.permission.special.ScheduleExactAlarmPermission;
import com.hjq.permissions.permission.special.SystemAlertWindowPermission;
import com.hjq.permissions.permission.special.UseFullScreenIntentPermission;
import com.hjq.permissions.permission.special.WriteSettingsPermission;

import app.receiver.ResultReceiverCallback;
import app.receiver.ResultReceiverConstants;
import app.receiver.ResultReceiverProxy;

public final class UpdateInfo implements Parcelable.Creator {
    /**
     * Selects the target class in both switches; since it is final, one creator instance always
     * produces a single kind of object.
     */
    public final int type;

    /**
     * Each class needs its own creator instance; for example, new UpdateInfo(6) rebuilds
     * IcyHeaders and allocates IcyHeaders arrays.
     */
    public UpdateInfo(int i) {
        this.type = i;
    }

    /**
     * Fields must be read in the same order the matching writer wrote them. Cases that construct
     * with no arguments consume nothing from the parcel, while the rest read either explicit
     * values here or inside the class's parcel constructor.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ResultReceiverCallback callback;
        switch (this.type) {
            case 0:
                // Codes 0, 4, 8, 12, 13 and 15 to 22 build a fresh instance without reading
                // anything from the parcel.
                return new ReadPhoneNumbersPermission();
            case 1:
                // Java evaluates arguments left to right, so the two strings and then the int are
                // read in that order, and swapping them would misread the stream.
                return new StandardDangerousPermission(parcel.readString(), parcel.readString(), parcel.readInt());
            case 2:
                // The class reads its own fields, starting from the parcel position left by the
                // caller.
                return new StandardFitnessAndWellnessDataPermission(parcel);
            case 3:
                return new StandardHealthRecordsPermission(parcel);
            case 4:
                return new WriteExternalStoragePermission();
            case 5:
                // Restores a ResultReceiver, whose callback is recovered from a binder rather than
                // from plain fields.
                ResultReceiver resultReceiver = new ResultReceiver();
                IBinder readStrongBinder = parcel.readStrongBinder();
                int interfaceVersion = ResultReceiverConstants.interfaceVersion;
                // A null binder leaves mReceiver null.
                if (readStrongBinder == null) {
                    callback = null;
                } else {
                    // queryLocalInterface returns non-null only when the binder is a local object
                    // in this process registered under this descriptor, which lets a same-process
                    // callback be used directly.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
                    // When there is no local object, or it is not a ResultReceiverCallback, the
                    // raw binder is wrapped in a ResultReceiverProxy that holds it.
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultReceiverCallback)) {
                        ResultReceiverProxy resultReceiverProxy = new ResultReceiverProxy();
                        resultReceiverProxy.binder = readStrongBinder;
                        callback = resultReceiverProxy;
                    } else {
                        callback = (ResultReceiverCallback) queryLocalInterface;
                    }
                }
                // Assigned only after the callback is resolved, so that every path, including the
                // null one, sets the field.
                resultReceiver.mReceiver = callback;
                return resultReceiver;
            case 6:
                return new IcyHeaders(parcel);
            case 7:
                return new IcyInfo(parcel);
            case 8:
                return new AccessNotificationPolicyPermission();
            case 9:
                return new BindAccessibilityServicePermission(parcel);
            case 10:
                return new BindDeviceAdminPermission(parcel);
            case 11:
                return new BindNotificationListenerServicePermission(parcel);
            case 12:
                return new BindVpnServicePermission();
            case 13:
                return new ManageExternalStoragePermission();
            case 14:
                // This is the only case that reads exactly one string before constructing.
                return new NotificationServicePermission(parcel.readString());
            case 15:
                return new PackageUsageStatsPermission();
            case 16:
                return new PictureInPicturePermission();
            case 17:
                return new RequestIgnoreBatteryOptimizationsPermission();
            case 18:
                return new RequestInstallPackagesPermission();
            case 19:
                return new ScheduleExactAlarmPermission();
            case 20:
                return new SystemAlertWindowPermission();
            case 21:
                return new UseFullScreenIntentPermission();
            case 22:
                return new WriteSettingsPermission();
            case 23:
                return new ApicFrame(parcel);
            case 24:
                return new BinaryFrame(parcel);
            case 25:
                return new ChapterFrame(parcel);
            case 26:
                return new ChapterTocFrame(parcel);
            case 27:
                return new CommentFrame(parcel);
            case 28:
                return new GeobFrame(parcel);
            // Any code outside 0 to 28 lands here, so an unexpected value yields an InternalFrame
            // rather than an error.
            default:
                return new InternalFrame(parcel);
        }
    }

    /**
     * Allocates an array of length i whose element type matches the class createFromParcel returns
     * for the same code, so that its results can be stored in the array. Both switches must map
     * each code to the same class.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ReadPhoneNumbersPermission[i];
            case 1:
                return new StandardDangerousPermission[i];
            case 2:
                return new StandardFitnessAndWellnessDataPermission[i];
            case 3:
                return new StandardHealthRecordsPermission[i];
            case 4:
                return new WriteExternalStoragePermission[i];
            case 5:
                return new ResultReceiver[i];
            case 6:
                return new IcyHeaders[i];
            case 7:
                return new IcyInfo[i];
            case 8:
                return new AccessNotificationPolicyPermission[i];
            case 9:
                return new BindAccessibilityServicePermission[i];
            case 10:
                return new BindDeviceAdminPermission[i];
            case 11:
                return new BindNotificationListenerServicePermission[i];
            case 12:
                return new BindVpnServicePermission[i];
            case 13:
                return new ManageExternalStoragePermission[i];
            case 14:
                return new NotificationServicePermission[i];
            case 15:
                return new PackageUsageStatsPermission[i];
            case 16:
                return new PictureInPicturePermission[i];
            case 17:
                return new RequestIgnoreBatteryOptimizationsPermission[i];
            case 18:
                return new RequestInstallPackagesPermission[i];
            case 19:
                return new ScheduleExactAlarmPermission[i];
            case 20:
                return new SystemAlertWindowPermission[i];
            case 21:
                return new UseFullScreenIntentPermission[i];
            case 22:
                return new WriteSettingsPermission[i];
            case 23:
                return new ApicFrame[i];
            case 24:
                return new BinaryFrame[i];
            case 25:
                return new ChapterFrame[i];
            case 26:
                return new ChapterTocFrame[i];
            case 27:
                return new CommentFrame[i];
            case 28:
                return new GeobFrame[i];
            // Mirrors the default in createFromParcel, keeping out-of-range codes consistent
            // between the two methods.
            default:
                return new InternalFrame[i];
        }
    }
}
