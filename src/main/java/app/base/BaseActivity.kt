/*
 * Gives each screen its layout binding and its view model in onCreate, from the layout id and
 * factory a subclass supplies, and answers the shared BaseView calls with dialogs, activity starts
 * and the input method service. binding and viewModel are lateinit, so reading either before
 * onCreate has run throws. At most one progress dialog is kept, in progressDialog, between
 * showProgress calls.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.listener.ConfirmDialog

/**
 * A screen bound to its layout through data binding, with the view model that [createViewModel]
 * gives; it implements the [BaseView] calls that every screen shares.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity(), BaseView {

    lateinit var binding: B

    lateinit var viewModel: VM

    /**
     * Non-null only while a progress dialog is showing; showProgress creates it and clears it.
     */
    private var progressDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned first, so createViewModel can already read it.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel()
    }

    /** The toolbar's up arrow goes back to the screen that opened this one. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            // A second show(true) keeps the dialog already up instead of stacking another, and
            // setCancelable(false) keeps back from dismissing it.
            if (progressDialog == null) {
                progressDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show()
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun showError(message: String) {
        ConfirmDialog(this).apply {
            title = "Error"
            this.message = message
            positiveLabel = "OK"
            cancelable = true
        }.show()
    }

    override fun showMessage(message: String) {
        ConfirmDialog(this).apply {
            this.message = message
            positiveLabel = "OK"
            cancelable = true
        }.show()
    }

    override fun startScreen(intent: Intent, finish: Boolean) {
        startActivity(intent)
        // finish runs after startActivity, so this screen closes once the new one is launched and
        // leaves the back stack.
        if (finish) finish()
    }

    override fun hideKeyboard() {
        val focus = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
