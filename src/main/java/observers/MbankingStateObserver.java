/*
 * Serves unrelated screens from one object. As an Observer it casts target according to kind. As
 * the FCM token task's completion listener it always treats target as LoginFragment, whatever kind
 * is. Kind 1 resets the bill submit control when loading ends. Every other kind shows a result
 * dialog once and then marks it shown by posting a new state.
 */
package observers;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.mbanking.MbankingFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selrilix.topup.ui.billpay.BillpayFragment;

import app.model.AppConstants;
import app.model.DialogHelper;
import app.model.ResultStatus;
import app.model.SharedPrefs;
import app.model.ViewModelResponse;

/**
 * Observer of request states, shared by several screens; kind picks the target: 1 BillpayFragment
 * (bill submit running or done), 8 MbankingFragment (transfer result). As the completion listener
 * of the FCM token task it serves LoginFragment (any kind) and saves the token.
 */
public final class MbankingStateObserver implements Observer<Object>, OnCompleteListener<String> {
    public final Object target;
    public final int kind;

    public MbankingStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // false when the bill submit has finished: the hold-to-submit control is reset.
                BillpayFragment fragment = (BillpayFragment) target;
                // Unboxing requires the value to be non-null. A value of true is ignored, because
                // only the end of loading needs handling.
                if (!(Boolean) value) {
                    fragment.isLoading = false;
                    // Reset together with isLoading and the progress, so the control returns to
                    // its idle state.
                    fragment.lastActionTime = 0;
                    fragment.binding.Submit.setProgress(0.0f);
                }
                return;
            }
            default: {
                // Kind 8. A result already shown is ignored, so a re-delivered state opens no second
                // dialog.
                MbankingFragment fragment = (MbankingFragment) target;
                ViewModelResponse response = (ViewModelResponse) value;
                if (response == null || response.getShown()) {
                    return;
                }
                fragment.binding.requestprogress.setVisibility(android.view.View.GONE);
                // Set for every result shown, whether it succeeded or not.
                AppConstants.Companion.setIsloadneed(true);
                if (response.getMsgType() == ResultStatus.succes) {
                    new DialogHelper().success(fragment.getActivity(), response.getMsg(), response.getTitle());
                } else {
                    new DialogHelper().error(fragment.getActivity(), response.getMsg(), response.getTitle());
                }
                // The replacement state has null fields and shown set to true. Because postValue
                // is asynchronous, it reaches this method later and returns at the getShown check.
                fragment.viewModel.getState().postValue(new ViewModelResponse(null, null, null, true));
                return;
            }
        }
    }

    @Override
    public void onComplete(Task<String> task) {
        LoginFragment fragment = (LoginFragment) target;
        // A failed task or a null token is logged with the task's exception, and nothing is saved.
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.e("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        // requireContext throws if the fragment is detached, so the fragment must still be
        // attached when the task completes.
        SharedPrefs.Companion.save_string(AppConstants.FIREBASE_TOKEN, task.getResult(), fragment.requireContext());
    }
}
