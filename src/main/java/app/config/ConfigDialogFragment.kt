/*
 * Builds an exit dialog on top of BaseExitDialog and colours its buttons and texts from one colour
 * resource passed to the bind hooks. onCreateView must run before any binding access, because
 * every hook and button getter reads the non-null binding. Each bind hook calls applyColors.
 * applyColors first paints defaults derived from that colour, then lets a ColorConfig read from
 * the fragment arguments override single views. ConfigDialogBuilder creates the fragment and shows
 * it with the BOTTOM dialog type.
 */
package app.config

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.AdSettings
import androidx.core.content.ContextCompat as ContextColors
import app.config.databinding.DialogConfigBinding
import app.exit.BaseExitDialog
import app.tracking.ClickDelayer

class ConfigDialogFragment : BaseExitDialog() {
    private var _binding: DialogConfigBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    private var colorConfig: ColorConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ExitDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The row is inflated without being attached, and the returned root is the view the dialog
        // displays.
        _binding = DialogConfigBinding.inflate(layoutInflater , container, false)

        return binding.root
    }

    override fun getNativeContainer(): LinearLayout = binding.nativeLarge

    /**
     * colorResId is a colour resource id, not a resolved colour value. isLollyColored picks the
     * outlined exit button instead of the filled default.
     */
    private fun applyColors(colorResId: Int, isLollyColored: Boolean) {
        val baseColor = ContextColors.getColor(requireContext(), colorResId)
        // Despite its name this holds a text colour. A base colour that isDarkColor judges dark at
        // the 0.3 setting gets lightColor text, otherwise darkColor, so the title, subtitle and
        // default exit label contrast with it.
        val buttonBackgroundColor =
            if (ClickDelayer.isDarkColor(baseColor, 0.3)) R.color.lightColor else R.color.darkColor

        val defaultBg = ClickDelayer.createBackground(
            context = requireContext(),
            baseResId = R.drawable.buttonBackground,
            targetColor = colorResId,
        )

        val outlineBg = ClickDelayer.createBackground(
            context = requireContext(),
            baseResId = R.drawable.selectedBackground,
            targetColor = R.color.lightColor,
            border = true,
            false
        )

        val fillBg = ClickDelayer.createBackground(
            context = requireContext(),
            baseResId = R.drawable.accentBackground,
            targetColor = colorResId,
            border = true,
            false
        )
        // Only the exit button depends on the flag. Cancel is always outlined with base-coloured
        // text and next is always filled.
        if (isLollyColored) {
            binding.btnExit.background = outlineBg
            binding.btnExit.setTextColor(baseColor)
        } else {
            binding.btnExit.background = defaultBg
            binding.btnExit.setTextColor(ContextColors.getColor(requireContext(), buttonBackgroundColor))
        }

        binding.btnNext.background = fillBg

        binding.btnCancel.background = outlineBg
        binding.btnCancel.setTextColor(baseColor)

        binding.title.setTextColor(
            ContextColors.getColor(requireContext(), buttonBackgroundColor)
        )
        binding.subtitle.setTextColor(
            ContextColors.getColor(requireContext(), buttonBackgroundColor)
        )

        // This runs after the defaults are painted, so each non-null ColorConfig field overrides
        // them. A missing "configure" argument leaves colorConfig null and the defaults stand. API
        // 33 and later use the typed getSerializable, while older versions cast with as?, which
        // turns a wrong type into null.
        colorConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("configure",ColorConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("configure") as? ColorConfig
        }

        // Text overrides are colour resource ids resolved through the context. Background
        // overrides are drawable resource ids applied with setBackgroundResource, and they replace
        // the generated drawables.
        colorConfig?.titleColor?.let { binding.title.setTextColor(ContextColors.getColor(requireContext(),it)) }
        colorConfig?.subtitleColor?.let { binding.subtitle.setTextColor(ContextColors.getColor(requireContext(),it)) }
        colorConfig?.exitTextColor?.let { binding.btnExit.setTextColor(ContextColors.getColor(requireContext(),it)) }
        colorConfig?.exitBackgroundRes?.let { binding.btnExit.setBackgroundResource(it) }
        colorConfig?.cancelTextColor?.let { binding.btnCancel.setTextColor(ContextColors.getColor(requireContext(),it)) }
        colorConfig?.cancelBackgroundRes?.let { binding.btnCancel.setBackgroundResource(it) }
        colorConfig?.nextBackgroundRes?.let { binding.btnNext.setBackgroundResource(it) }
    }

    override fun bindDefaultLayout(color: Int) {
        applyColors(color, false)
    }

    /**
     * The native layout is the only hook that asks for the outlined exit button.
     */
    override fun bindNativeLayout(color: Int) {
        applyColors(color, true)
    }

    override fun bindOurAppsLayout(color: Int) {
        applyColors(color, false)
    }

    override fun getStayButton(): TextView {
        return binding.btnCancel
    }

    override fun getFinishButton(): TextView {
        return binding.btnExit
    }

    /**
     * Builder supplies the shared setup. showDialog always shows a new fragment with the BOTTOM
     * dialog type.
     */
    class ConfigDialogBuilder(activity: FragmentActivity) : Builder<ConfigDialogBuilder>(activity) {
        fun showDialog() {
            show(ConfigDialogFragment(), BaseExitDialog.DialogType.BOTTOM)
        }
    }

    /**
     * Holds optional per-view overrides carried in the fragment arguments under "configure". Each
     * field is a resource id, and null means keep the generated look. The setters are private, so
     * no code outside the class can change a field.
     */
    class ColorConfig : ExitDialogConfig {
    var titleColor: Int? = null
        private set
    var subtitleColor: Int? = null
        private set
    var exitTextColor: Int? = null
        private set
    var exitBackgroundRes: Int? = null
        private set
    var cancelTextColor: Int? = null
        private set
    var cancelBackgroundRes: Int? = null
        private set
    var nextBackgroundRes: Int? = null
        private set

    /**
     * The callback is only passed on to ExitDialogConfig.
     */
    constructor( configCallback: AdSettings.ConfigCallback) : super(configCallback)
}
}
