/*
 * Shows an edit box prefilled with the favorite's name; on OK it runs a rename task off the main
 * thread and handles the result on the main thread. newInstance stores mode and location in the
 * arguments, and onAttach reads them back and takes the host as listener. The dialog must
 * therefore be made through newInstance, or getArguments() is null in onAttach.
 */
package location.changer.fake.gps.spoof.emulator.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.callbacks.DispatchCallback;
import app.dialog.FavoriteListener;
import app.rx.functions.DefaultSchedulers;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import storage.FavoriteRenameTask;

/**
 * Renames a favorite (mode 1): the new display name is stored in "fake.db", then the host (a
 * FavoriteListener) is told and the dialog closes.
 */
public class AddFavoriteDialog extends DialogFragment {
    public int mode;
    public LocationBean location;
    public FavoriteListener listener;

    /**
     * Arguments, unlike fields, survive the fragment being recreated, so mode and location are
     * read back from them in onAttach.
     */
    public static AddFavoriteDialog newInstance(int mode, LocationBean location) {
        AddFavoriteDialog dialog = new AddFavoriteDialog();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putSerializable("data", location);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a FavoriteListener leaves listener null.
        if (context instanceof FavoriteListener) {
            listener = (FavoriteListener) context;
        }
        mode = getArguments().getInt("mode");
        location = (LocationBean) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_favorite, container, false);
        final EditText name = view.findViewById(R.id.et_name);
        // An empty or null display name falls back to the address, so a favorite that was never
        // renamed shows its address.
        name.setText(TextUtils.isEmpty(location.getDisplayName()) ? location.getAddress() : location.getDisplayName());
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = name.getText().toString().trim();
                // Input of only spaces trims to empty, so OK does nothing and the dialog stays
                // open.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The bean is renamed in memory before the database write starts, so it carries
                // the new name whatever the write's outcome.
                location.setDisplayName(text);
                FavoriteRenameTask task = new FavoriteRenameTask(new TaggedCallback(v.getContext(), 0), location.getId(), text);
                new SourceObservable(task).subscribeOn(WorkerSchedulers.background).observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new DispatchCallback(0, v, AddFavoriteDialog.this), DefaultSchedulers.errorHandler);
            }
        });
        return view;
    }
}
