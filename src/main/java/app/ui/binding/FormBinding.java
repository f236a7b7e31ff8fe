/*
 * Binds a LinearLayout form made of an IconedTextView, two AppCompatEditText fields, two
 * PeaceRadioButton views with a PeaceRadioGroup, three PeaceCheckBox views with a
 * PeaceCheckboxGroup, and several layouts and text views. bind resolves fourteen child ids one
 * after another and stops at the first one that is absent. Only when all fourteen are present does
 * it call the private constructor, whose public final fields then expose each view by its type.
 * The binding keeps no state beyond these view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.IconedTextView;
import com.tordanex.android.widgets.checkbox.PeaceCheckBox;
import com.tordanex.android.widgets.checkbox.PeaceCheckboxGroup;
import com.tordanex.android.widgets.radio.PeaceRadioButton;
import com.tordanex.android.widgets.radio.PeaceRadioGroup;

import app.resources2.LayoutIds;

public final class FormBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final IconedTextView brand;
	@NonNull
	public final LinearLayout container;
	/**
	 * Found by its own id, independently of radioGroup; the binding does not check that this
	 * button sits inside that group.
	 */
	@NonNull
	public final PeaceRadioButton entryNumber;
	@NonNull
	public final AppCompatEditText etName;
	/**
	 * Each PeaceCheckBox field is looked up directly under rootView by its own id, whichever
	 * container holds it within the layout.
	 */
	@NonNull
	public final PeaceCheckBox fetchHeadData;
	@NonNull
	public final PeaceCheckBox fetchHeadRef;
	@NonNull
	public final LinearLayout optionsLayout;
	@NonNull
	public final TextView optionsText;
	@NonNull
	public final PeaceRadioGroup radioGroup;
	@NonNull
	public final AppCompatEditText refRemarkField;
	@NonNull
	public final PeaceCheckboxGroup reportOptions;
	@NonNull
	public final AppCompatTextView reportsStatus;
	@NonNull
	public final PeaceRadioButton timelineNumber;
	@NonNull
	public final PeaceCheckBox useAdhnPhrase;

	/**
	 * The parameter order must match the call in bind. Many parameters share a type, so swapping
	 * two of the same type would still compile and would silently bind the wrong views.
	 */
	private FormBinding(
			@NonNull LinearLayout rootView,
			@NonNull IconedTextView brand,
			@NonNull LinearLayout container,
			@NonNull PeaceRadioButton entryNumber,
			@NonNull AppCompatEditText etName,
			@NonNull PeaceCheckBox fetchHeadData,
			@NonNull PeaceCheckBox fetchHeadRef,
			@NonNull LinearLayout optionsLayout,
			@NonNull TextView optionsText,
			@NonNull PeaceRadioGroup radioGroup,
			@NonNull AppCompatEditText refRemarkField,
			@NonNull PeaceCheckboxGroup reportOptions,
			@NonNull AppCompatTextView reportsStatus,
			@NonNull PeaceRadioButton timelineNumber,
			@NonNull PeaceCheckBox useAdhnPhrase
	) {
		this.rootView = rootView;
		this.brand = brand;
		this.container = container;
		this.entryNumber = entryNumber;
		this.etName = etName;
		this.fetchHeadData = fetchHeadData;
		this.fetchHeadRef = fetchHeadRef;
		this.optionsLayout = optionsLayout;
		this.optionsText = optionsText;
		this.radioGroup = radioGroup;
		this.refRemarkField = refRemarkField;
		this.reportOptions = reportOptions;
		this.reportsStatus = reportsStatus;
		this.timelineNumber = timelineNumber;
		this.useAdhnPhrase = useAdhnPhrase;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FormBinding bind(@NonNull View rootView) {
		// id is reassigned before every lookup, so on a break it names the view that was not
		// found.
		int id;
		missingId:
		{
			// The lookup order decides which id the error reports when several are missing. If
			// both brand and et_name are absent, the message names brand, because its lookup comes
			// first and breaks out at once.
			id = LayoutIds.brand;
			IconedTextView brand = ViewBindings.findChildViewById(rootView, id);
			if (brand == null) {
				break missingId;
			}

			id = LayoutIds.container;
			LinearLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = LayoutIds.entry_number;
			PeaceRadioButton entryNumber = ViewBindings.findChildViewById(rootView, id);
			if (entryNumber == null) {
				break missingId;
			}

			id = LayoutIds.et_name;
			AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
			if (etName == null) {
				break missingId;
			}

			id = LayoutIds.fetch_head_data;
			PeaceCheckBox fetchHeadData = ViewBindings.findChildViewById(rootView, id);
			if (fetchHeadData == null) {
				break missingId;
			}

			id = LayoutIds.fetch_head_ref;
			PeaceCheckBox fetchHeadRef = ViewBindings.findChildViewById(rootView, id);
			if (fetchHeadRef == null) {
				break missingId;
			}

			id = LayoutIds.options_layout;
			LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
			if (optionsLayout == null) {
				break missingId;
			}

			id = LayoutIds.options_text;
			TextView optionsText = ViewBindings.findChildViewById(rootView, id);
			if (optionsText == null) {
				break missingId;
			}

			id = LayoutIds.radio_group;
			PeaceRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
			if (radioGroup == null) {
				break missingId;
			}

			id = LayoutIds.ref_remark_field;
			AppCompatEditText refRemarkField = ViewBindings.findChildViewById(rootView, id);
			if (refRemarkField == null) {
				break missingId;
			}

			id = LayoutIds.report_options;
			PeaceCheckboxGroup reportOptions = ViewBindings.findChildViewById(rootView, id);
			if (reportOptions == null) {
				break missingId;
			}

			id = LayoutIds.reports_status;
			AppCompatTextView reportsStatus = ViewBindings.findChildViewById(rootView, id);
			if (reportsStatus == null) {
				break missingId;
			}

			id = LayoutIds.timeline_number;
			PeaceRadioButton timelineNumber = ViewBindings.findChildViewById(rootView, id);
			if (timelineNumber == null) {
				break missingId;
			}

			id = LayoutIds.use_adhn_phrase;
			PeaceCheckBox useAdhnPhrase = ViewBindings.findChildViewById(rootView, id);
			if (useAdhnPhrase == null) {
				break missingId;
			}

			// The arguments follow the constructor's parameter order, not the order in which the
			// fields are declared.
			return new FormBinding((LinearLayout) rootView,
			                       brand,
			                       container,
			                       entryNumber,
			                       etName,
			                       fetchHeadData,
			                       fetchHeadRef,
			                       optionsLayout,
			                       optionsText,
			                       radioGroup,
			                       refRemarkField,
			                       reportOptions,
			                       reportsStatus,
			                       timelineNumber,
			                       useAdhnPhrase);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		// getResourceName turns the int id into its full resource name for the message, and it
		// throws Resources.NotFoundException if the id has no resource. The failure is signalled
		// as a NullPointerException, so callers that catch other exception types will not
		// intercept it.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
