/*
 * Shows one row per entry of a settings map and writes the user's edits straight back into that
 * map. The keys are sorted once, when the adapter is built, so the row count and order stay fixed.
 * Each row shows a switch, a number field or a text field, chosen by the runtime type of the
 * value. The listeners write only when the change comes from a press or a focused field, so the
 * adapter's own isChecked and setText calls leave the map alone.
 */
package app.ui

import ad.banner.LayoutIds
import ad.banner.ViewIds
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

class SettingsAdapter(val settings: HashMap<String, Any>) :
    RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {
    // Keys whose string value contains three or four dashes are sorted last
    private val keys = settings.keys
        .toList()
        .sortedBy {
            val value = settings[it]
            // Dashes are counted as the length lost by removing them. For example "ab-cd-ef-gh"
            // loses 3, so its key sorts as "zzz key" and lands after plain keys that sort before
            // that prefix.
            if (value is String && (value.length - value.replace("-", "").length in listOf(3, 4))) "zzz $it" else it
        }

    class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val keyView: TextView = itemView.findViewById(ViewIds.debugSettingKey)
        private val boolSwitch: SwitchCompat = itemView.findViewById(ViewIds.debugSettingSwitch)
        val numberEdit: EditText = itemView.findViewById(ViewIds.debugSettingNumber)
        val textEdit: EditText = itemView.findViewById(ViewIds.debugSettingText)

        fun bind(key: String, hm: HashMap<String, Any>) {
            // value is captured when the row is bound, so the number watcher keeps parsing by this
            // original type even after the map entry has changed.
            val value = hm[key]
            keyView.text = key
            boolSwitch.visibility = if (value is Boolean) View.VISIBLE else View.GONE
            numberEdit.visibility = if (value is Number) View.VISIBLE else View.GONE
            textEdit.visibility = if (value is String) View.VISIBLE else View.GONE

            // Widgets are reset before any listener is attached. A missing value, or one that is
            // not a Boolean, Number or String, leaves all three editors hidden.
            boolSwitch.isChecked = false
            numberEdit.setText("0")
            textEdit.setText("")

            boolSwitch.setOnCheckedChangeListener { switch, checked ->
                if (!switch.isPressed) return@setOnCheckedChangeListener
                hm[key] = checked
            }

            numberEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(editable: Editable?) {
                    // Without this focus check, the setText calls in bind would write the shown
                    // text back into the map.
                    if (!numberEdit.hasFocus()) return
                    // An empty field stores 0. The parsed type follows the original value, and any
                    // other Number type becomes Int. Text that does not parse, such as a lone "-"
                    // while a negative number is typed, leaves the stored value as it was.
                    val rawText = editable?.toString()?.takeUnless { it.isEmpty() } ?: "0"
                    hm[key] = when (value) {
                        is Long -> rawText.toLongOrNull()
                        is Double -> rawText.toDoubleOrNull()
                        is Float -> rawText.toFloatOrNull()
                        else -> rawText.toIntOrNull()
                    } ?: return
                }
            })

            textEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(editable: Editable?) {
                    if (!textEdit.hasFocus()) return
                    hm[key] = editable?.toString() ?: ""
                }
            })

            // Values are applied after the listeners are attached, and the guards above keep these
            // calls from writing back. Numbers are shown through their string form, so a Double
            // 2.0 appears as "2.0".
            when (value) {
                is Boolean -> boolSwitch.isChecked = value
                is Number -> numberEdit.setText("$value")
                is String -> textEdit.setText(value)
            }
        }
    }

    override fun getItemCount() = keys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            LayoutIds.debugSettingItem,
            parent,
            false
        )
        return SettingsViewHolder(v)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        // bind only ever adds watchers. Keeping holders out of reuse stops a holder from carrying
        // listeners for an earlier key into a row for a new key.
        holder.setIsRecyclable(false)

        val key = keys[position]
        holder.bind(key, settings)
    }


}
