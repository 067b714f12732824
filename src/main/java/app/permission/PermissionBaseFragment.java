/*
 * Each time the fragment starts, it checks the permissions a subclass lists and either requests
 * the missing ones or reports them as already granted. Both the request result and the direct
 * check end in onAllPermissionsGranted, so subclasses get that callback on every start once the
 * permissions are held and must tolerate repeated calls.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Map;

public abstract class PermissionBaseFragment extends Fragment {

    /**
     * Registered in an instance initializer because registerForActivityResult must be called
     * before the fragment is created.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    {

        // Granted only when every requested permission was granted
        this.permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> permissions) -> {
                    // An empty result map also counts as granted, since allMatch on an empty
                    // stream is true; a single false value leads to onPermissionsDenied.
                    if (permissions.entrySet().stream().allMatch((Map.Entry<String, Boolean> entry) -> entry.getValue())) {
                        onAllPermissionsGranted();
                    } else {
                        onPermissionsDenied();
                    }
                }
        );
    }

    public abstract String[] requiredPermissions();

    public abstract void onAllPermissionsGranted();

    public abstract void onPermissionsDenied();

    public final boolean hasPermissions(final Context context) {
        // An empty requiredPermissions array yields true, so onStart goes straight to
        // onAllPermissionsGranted.
        return Arrays.stream(requiredPermissions()).allMatch((String it) -> ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasPermissions(requireContext())) {
            // The full list is requested, including permissions already held, so the result map
            // covers every entry that the callback checks.
            permissionLauncher.launch(requiredPermissions());
        } else {
            onAllPermissionsGranted();
        }
    }
}
