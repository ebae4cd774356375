/*
 * A bottom sheet with one share button. Tapping it passes the share message to ShareHelper, stores
 * through Settings that the share dialog is turned off, and closes the sheet. binding is set only
 * between onCreateView and onDestroyView, which clears it so the sheet holds no views after they
 * are destroyed.
 */
package currentaffairs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvolin.core.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ShareSheetBinding
import com.dorvolin.core.prefs.Settings
import sharing.ShareHelper

class ShareSheetFragment : BottomSheetDialogFragment() {
    private var binding: ShareSheetBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.shareButton.setOnClickListener {
            val context = getContext()
            if (context != null) {
                 ShareHelper.share(context, getString(R.string.share_message))
            }
            // This runs even when no context was available and nothing was shared.
            Settings.getInstance(requireActivity().applicationContext)!!.setShareDialog(false)
            dismiss()
        }
    }
}
