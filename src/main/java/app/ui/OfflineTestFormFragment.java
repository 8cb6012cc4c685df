/*
 * Shows and collects an offline test registration form: onCreateView inflates the layout and binds
 * its views, onViewCreated fills seven spinners from string-array resources and wires the
 * listeners, and the spinner, date and submit callbacks copy the user's choices into one
 * OfflineTestFormModel. Spinner contents live in two parallel seven-slot lists, listOfStrings and
 * listOfSpinnerAdapters, in the order exam, language 1, language 2, exam center city, district,
 * tehsil, option, with a prompt string at position 0 of every list. The tehsil spinner depends on
 * the district spinner: picking a district looks up its tehsils in districtToTehsil and rebuilds
 * slot 5 through updateTehsilList. onViewCreated must run before any callback, since it creates
 * formModel, the lists and the map those callbacks read. submitForm passes the filled model to the
 * FormSubmitListener given to the constructor or, when none was given, to the host activity.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.adapter.ClickListener;
import app.binding.OfflineTestFormBinding;
import kotlin.collections.CollectionsKt;
import app.util.AppUtils;
import app.common.SpinnerField;
import app.listener.FormSubmitListener;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.kiran.guruji.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the item-selected listener for all seven spinners, as the date-set receiver for the date
 * of birth field and as a FormSubmitListener, so a single instance both gathers the input and
 * forwards it.
 */
public final class OfflineTestFormFragment extends BaseFragment
        implements AdapterView.OnItemSelectedListener, FormSubmitListener, DatePickerDialog.OnDateSetListener {
    /**
     * Position 0 of every spinner holds a prompt such as "Select Exam" rather than a real choice;
     * onItemSelected maps that position to an empty string.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreateView; every view access in this class goes through it, so nothing here
     * may run before the view is created.
     */
    public OfflineTestFormBinding binding;
    /**
     * Created fresh in onViewCreated, so each new view starts with an empty form apart from the
     * test series id.
     */
    public OfflineTestFormModel formModel;
    /**
     * Receives the finished model in submitForm; set by the one-argument constructor, or taken
     * from the host activity in onViewCreated when still null.
     */
    public FormSubmitListener listener;
    /**
     * Seven string lists, one per spinner, in the slot order exam, language 1, language 2, exam
     * center city, district, tehsil, option; each adapter shows the list object in the same slot.
     */
    public ArrayList<ArrayList<String>> listOfStrings;
    /**
     * Adapters in the same slot order as listOfStrings; starts as seven nulls and is filled in
     * onViewCreated before any adapter is read.
     */
    public ArrayList<ArrayAdapter<String>> listOfSpinnerAdapters;
    /**
     * Maps each district name, exactly as shown in the district spinner, to its tehsil names; the
     * keys must match the spinner text because lookups use the selected item's string.
     */
    public HashMap<String, List<String>> districtToTehsil;
    /**
     * District names from the R.array.district resource; the index of a name decides which
     * "district_n" array holds its tehsils.
     */
    public List<String> districtList;
    /**
     * Obtained from a ViewModelProvider scoped to the host activity, so it is the instance the
     * activity and its other fragments share; it supplies the test series id.
     */
    public TestSeriesViewModel viewModel;

    /**
     * Used when the caller supplies the listener directly; onViewCreated then keeps this listener
     * instead of casting the activity.
     */
    public OfflineTestFormFragment(FormSubmitListener listener) {
        // Throws a NullPointerException naming "listener" if null is passed, so the field is never
        // null after this constructor.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /** The system recreates the fragment through this one; its host activity is then the listener. */
    public OfflineTestFormFragment() {
    }

    /**
     * The fragment's own FormSubmitListener callback takes no action; submitted data goes to the
     * listener field instead.
     */
    @Override
    public final void onFormSubmitted(OfflineTestFormModel model) {
    }

    /**
     * Clearing a selection leaves the model unchanged; only onItemSelected writes spinner values.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Sends whatever formModel holds at this moment; any checks on the entered values happen
     * outside this method.
     */
    @Override
    public final void submitForm() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(requireActivity(), "Posted Successfully!", 0).show();
        // formModel is the same object every callback has been writing into, so the listener
        // receives all choices made so far.
        listener.onFormSubmitted(formModel);
    }

    /**
     * Writes the picked date both to the visible field and to the model, so the two always show
     * the same string.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String dobYear = String.valueOf(year);
        // DatePicker months are 0-based, so the first month arrives as 0 and is stored as "1".
        String dobMonth = String.valueOf(month + 1);
        // Builds day-month-year joined by hyphens with no zero padding, so day 5 of month index 8
        // gives "5-9-" followed by the year.
        String formattedDate = dayOfMonth + "-" + dobMonth + "-" + dobYear;
        binding.dob.setText(formattedDate);
        formModel.setDob(formattedDate);
    }

    /**
     * Routes each selection by the id of the spinner that fired it; a spinner whose id matches no
     * branch is ignored.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Throws if the framework passes a null parent, since its id decides which model field to
        // set.
        Intrinsics.checkNotNull(parent);
        int layoutId = parent.getId();
        // Each branch follows the same rule: position 0 is the prompt and stores "", any other
        // position stores the selected item's text.
        if (layoutId == binding.selectExam.getId()) {
            if (position == 0) {
                formModel.setSelectedExam("");
            } else {
                formModel.setSelectedExam(parent.getSelectedItem().toString());
            }
        } else if (layoutId == binding.language1.getId()) {
            if (position == 0) {
                formModel.setLanguage1("");
            } else {
                formModel.setLanguage1(parent.getSelectedItem().toString());
            }
        } else if (layoutId == binding.language2.getId()) {
            if (position == 0) {
                formModel.setLanguage2("");
            } else {
                formModel.setLanguage2(parent.getSelectedItem().toString());
            }
        } else if (layoutId == binding.examCity.getId()) {
            if (position == 0) {
                formModel.setExamCenterCity("");
            } else {
                formModel.setExamCenterCity(parent.getSelectedItem().toString());
            }
        } else if (layoutId == binding.district.getId()) {
            // The district branch also drives the tehsil spinner, so every district change resets
            // or refills slot 5.
            if (position == 0) {
                formModel.setDistrict("");

                // With no district chosen, the tehsil list shrinks to just its prompt, so a tehsil
                // from an earlier district cannot stay on screen.
                updateTehsilList(CollectionsKt.emptyList());
            } else {
                // The model's district is set first because the map lookup below reads it back as
                // the key.
                formModel.setDistrict(parent.getSelectedItem().toString());
                // Throws Kotlin's UninitializedPropertyAccessException if onViewCreated has not
                // yet built the map.
                HashMap<String, List<String>> map = districtToTehsil;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("districtToTehsil");
                    throw null;
                }
                // Uses the spinner text as the key; the district spinner was filled from
                // districtList, the same list the map keys came from.
                Object obj = map.get(formModel.getDistrict());
                // Throws a NullPointerException if the district has no entry, which happens when
                // building the map in onViewCreated stopped early on an exception.
                Intrinsics.checkNotNull(obj);
                List<String> tehsils = (List<String>) obj;
                // Replacing the tehsil adapter makes the tehsil spinner show its prompt again, so
                // a newly chosen district starts without a tehsil selection in the view.
                updateTehsilList(tehsils);
            }
        } else if (layoutId == binding.tehsil.getId()) {
            if (position == 0) {
                formModel.setTehsil("");
            } else {
                formModel.setTehsil(parent.getSelectedItem().toString());
            }
        } else if (layoutId == binding.selectOption.getId()) {
            if (position == 0) {
                formModel.setSelectedOption("");
            } else {
                formModel.setSelectedOption(parent.getSelectedItem().toString());
            }
        }
    }

    /**
     * Binds the form views by hand: each required child is looked up in turn and the binding is
     * built only when all of them are found.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the fragment framework attaches the returned view to its
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_offline_test_form_layout, null, false);
        // i always holds the id of the view currently being looked up, so the exception at the end
        // can name the first missing one.
        int i = R.id.address;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.address);
        if (editText != null) {
            i = R.id.care_of;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.care_of);
            if (editText2 != null) {
                i = R.id.confirm_mobile;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.confirm_mobile);
                if (editText3 != null) {
                    i = R.id.district;
                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.district);
                    if (spinner != null) {
                        i = R.id.dob;
                        EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.dob);
                        if (editText4 != null) {
                            i = R.id.email;
                            EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.email);
                            if (editText5 != null) {
                                i = R.id.enrolled_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.enrolled_layout);
                                if (linearLayout != null) {
                                    i = R.id.exam_city;
                                    Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, R.id.exam_city);
                                    if (spinner2 != null) {
                                        i = R.id.full_name;
                                        EditText editText6 = (EditText) ViewBindings.findChildViewById(view, R.id.full_name);
                                        if (editText6 != null) {
                                            i = R.id.language_1;
                                            Spinner spinner3 = (Spinner) ViewBindings.findChildViewById(view, R.id.language_1);
                                            if (spinner3 != null) {
                                                i = R.id.language_2;
                                                Spinner spinner4 = (Spinner) ViewBindings.findChildViewById(view, R.id.language_2);
                                                if (spinner4 != null) {
                                                    i = R.id.mobile;
                                                    EditText editText7 = (EditText) ViewBindings.findChildViewById(view, R.id.mobile);
                                                    if (editText7 != null) {
                                                        i = R.id.proceed;
                                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.proceed);
                                                        if (button != null) {
                                                            i = R.id.radio_group;
                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radio_group);
                                                            if (radioGroup != null) {
                                                                i = R.id.radio_no;
                                                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_no);
                                                                if (radioButton != null) {
                                                                    i = R.id.radio_yes;
                                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_yes);
                                                                    if (radioButton2 != null) {
                                                                        i = R.id.select_exam;
                                                                        Spinner spinner5 = (Spinner) ViewBindings.findChildViewById(view, R.id.select_exam);
                                                                        if (spinner5 != null) {
                                                                            i = R.id.select_option;
                                                                            Spinner spinner6 = (Spinner) ViewBindings.findChildViewById(view, R.id.select_option);
                                                                            if (spinner6 != null) {
                                                                                i = R.id.tehsil;
                                                                                Spinner spinner7 = (Spinner) ViewBindings.findChildViewById(view, R.id.tehsil);
                                                                                if (spinner7 != null) {
                                                                                    i = R.id.tehsil_layout;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tehsil_layout);
                                                                                    if (linearLayout2 != null) {
                                                                                        // The root is cast to RelativeLayout, so the
                                                                                        // layout's top element must be one; the argument
                                                                                        // order must match the binding's constructor.
                                                                                        binding = new OfflineTestFormBinding((RelativeLayout) view, editText, editText2, editText3, spinner, editText4, editText5, linearLayout, spinner2, editText6, spinner3, spinner4, editText7, button, radioGroup, radioButton, radioButton2, spinner5, spinner6, spinner7, linearLayout2);
                                                                                        // Reports a null root under the name "getRoot(...)";
                                                                                        // here view is the inflated layout itself.
                                                                                        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                                                                                        return view;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds that view's id, and the message
        // gives its resource name, for example the tehsil_layout entry when only that view is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Rebuilds slot 5 in place: clears the stored tehsil list, puts back the prompt, appends the
     * given names, then wraps the list in a new adapter on the tehsil spinner.
     */
    public final void updateTehsilList(List<String> tehsils) {
        // Each null check here throws Kotlin's UninitializedPropertyAccessException naming the
        // field, so a call before onViewCreated fails at once; the following throw null is never
        // reached.
        ArrayList<ArrayList<String>> arrayList = this.listOfStrings;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField tehsil = SpinnerField.TEHSIL;
        // Slot 5 is the tehsil list; clearing the same list object keeps listOfStrings pointing at
        // it for later calls.
        arrayList.get(5).clear();
        ArrayList<ArrayList<String>> arrayList2 = this.listOfStrings;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // The prompt goes back first so it stays at position 0, the position onItemSelected treats
        // as no tehsil.
        arrayList2.get(5).add("Select Tehsil");
        // With an empty list only the prompt remains, the same result the district branch asks for
        // when no district is chosen.
        if (!AppUtils.isEmpty(tehsils)) {
            ArrayList<ArrayList<String>> arrayList3 = this.listOfStrings;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
                throw null;
            }
            arrayList3.get(5).addAll(tehsils);
        }
        ArrayList<ArrayAdapter<String>> arrayList4 = this.listOfSpinnerAdapters;
        if (arrayList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        // requireActivity throws if the fragment is no longer attached, so this must only run
        // while the view is live.
        FragmentActivity requireActivity = requireActivity();
        ArrayList<ArrayList<String>> arrayList5 = this.listOfStrings;
        if (arrayList5 != null) {
            // Replaces the stored adapter in slot 5 and sets it on the tehsil spinner. It is built
            // over the same list object that was just refilled.
            arrayList4.set(5, new ArrayAdapter<>(requireActivity, R.layout.spinner_item, arrayList5.get(5)));
            // Setting a new adapter replaces whatever the tehsil spinner showed before; the list
            // of 3 tehsils, for example, gives a spinner of 4 rows with the prompt first.
            binding.tehsil.setAdapter(arrayList4.get(5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
    }

    /**
     * Must run after onCreateView has set binding; it fills every list, adapter and listener in a
     * fixed order so the callbacks always find their data ready.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Fetched once and reused for the listener fallback and the ViewModel owner.
        FragmentActivity requireActivity = requireActivity();
        // Only the no-argument constructor leaves listener null; the cast then throws a
        // ClassCastException unless the host activity implements FormSubmitListener.
        if (listener == null) {
            listener = (FormSubmitListener) requireActivity;
        }
        // Keyed to the activity, so the data the activity placed in this ViewModel is visible
        // here.
        viewModel = new ViewModelProvider(requireActivity).get(TestSeriesViewModel.class);
        String[] districts = this.getResources().getStringArray(R.array.district);
        Intrinsics.checkNotNullExpressionValue(districts, "getStringArray(...)");
        // Copies the resource array into a list; its order fixes both the district spinner order
        // and the number of each "district_n" array.
        districtList = CollectionsKt.listOf(Arrays.copyOf(districts, districts.length));
        // A new map on every view creation, so entries from an earlier view are dropped.
        districtToTehsil = new HashMap<>();

        // The tehsils of the n-th district are kept in the string array resource "district_n".
        try {
            List<String> list = districtList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("districtList");
                throw null;
            }
            // One pass per district; district i (0-based) reads the array named "district_"
            // followed by i + 1.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // For the third district, i is 2 and the name is "district_3".
                String districtArrayName = "district_" + (i + 1);
                HashMap<String, List<String>> map = districtToTehsil;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("districtToTehsil");
                    throw null;
                }
                List<String> list2 = districtList;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("districtList");
                    throw null;
                }
                String district = list2.get(i);
                // getIdentifier returns 0 when no array has that name, and getStringArray then
                // throws; the catch below ends the loop at that point, so only districts before it
                // get entries.
                int resourceId = this.getResources().getIdentifier(districtArrayName, "array", requireActivity().getPackageName());
                String[] tehsils = this.getResources().getStringArray(resourceId);
                Intrinsics.checkNotNullExpressionValue(tehsils, "getStringArray(...)");
                // The district string is the map key, matching what the district spinner will
                // later show for it.
                map.put(district, CollectionsKt.listOf(Arrays.copyOf(tehsils, tehsils.length)));
            }
        } catch (Exception e) {
        }

        // Seven empty lists created before any is filled, so every slot index from 0 to 6 exists
        // for the calls below.
        listOfStrings = CollectionsKt.arrayListOf(new ArrayList[]{
                new ArrayList<String>(), new ArrayList<String>(),
                new ArrayList<String>(), new ArrayList<String>(),
                new ArrayList<String>(), new ArrayList<String>(),
                new ArrayList<String>()});
        // Seven null placeholders so that set(index, ...) works for each slot; ArrayList.set needs
        // an existing element.
        listOfSpinnerAdapters = CollectionsKt.arrayListOf(new ArrayAdapter[]{null, null, null, null, null, null, null});
        ArrayList<ArrayList<String>> arrayList = listOfStrings;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField examEntry = SpinnerField.EXAM;
        // Prompts are added to every slot before any resource entries, which puts each at position
        // 0.
        arrayList.get(0).add("Select Exam");
        ArrayList<ArrayList<String>> arrayList2 = listOfStrings;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField language1Entry = SpinnerField.LANGUAGE_1;
        arrayList2.get(1).add("Select Language 1");
        ArrayList<ArrayList<String>> arrayList3 = listOfStrings;
        if (arrayList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField language2Entry = SpinnerField.LANGUAGE_2;
        arrayList3.get(2).add("Select Language 2");
        ArrayList<ArrayList<String>> arrayList4 = listOfStrings;
        if (arrayList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField examCenterEntry = SpinnerField.EXAM_CENTER;
        arrayList4.get(3).add("Select Exam Center City");
        ArrayList<ArrayList<String>> arrayList5 = listOfStrings;
        if (arrayList5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField districtEntry = SpinnerField.DISTRICT;
        arrayList5.get(4).add("Select District");
        ArrayList<ArrayList<String>> arrayList6 = listOfStrings;
        if (arrayList6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField tehsilEntry = SpinnerField.TEHSIL;
        arrayList6.get(5).add("Select Tehsil");
        ArrayList<ArrayList<String>> arrayList7 = listOfStrings;
        if (arrayList7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        SpinnerField optionEntry = SpinnerField.OPTION;
        arrayList7.get(6).add("Select Option");
        ArrayList<ArrayList<String>> arrayList8 = listOfStrings;
        if (arrayList8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // From here each slot is appended with its resource entries after its prompt; slot 5, the
        // tehsil list, gets none and holds just its prompt until a district is picked.
        ArrayList<String> arrayList9 = arrayList8.get(0);
        // An exam array of 4 entries, for example, gives a 5-row spinner: the prompt and the 4
        // exams.
        String[] select_exam = this.getResources().getStringArray(R.array.select_exam);
        Intrinsics.checkNotNullExpressionValue(select_exam, "getStringArray(...)");
        arrayList9.addAll(CollectionsKt.listOf(Arrays.copyOf(select_exam, select_exam.length)));
        ArrayList<ArrayList<String>> arrayList10 = listOfStrings;
        if (arrayList10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        ArrayList<String> arrayList11 = arrayList10.get(1);
        String[] language_1 = this.getResources().getStringArray(R.array.language_1);
        Intrinsics.checkNotNullExpressionValue(language_1, "getStringArray(...)");
        arrayList11.addAll(CollectionsKt.listOf(Arrays.copyOf(language_1, language_1.length)));
        ArrayList<ArrayList<String>> arrayList12 = listOfStrings;
        if (arrayList12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        ArrayList<String> arrayList13 = arrayList12.get(2);
        String[] language_2 = this.getResources().getStringArray(R.array.language_2);
        Intrinsics.checkNotNullExpressionValue(language_2, "getStringArray(...)");
        arrayList13.addAll(CollectionsKt.listOf(Arrays.copyOf(language_2, language_2.length)));
        ArrayList<ArrayList<String>> arrayList14 = listOfStrings;
        if (arrayList14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        ArrayList<String> arrayList15 = arrayList14.get(3);
        String[] exam_centers = this.getResources().getStringArray(R.array.exam_centers);
        Intrinsics.checkNotNullExpressionValue(exam_centers, "getStringArray(...)");
        arrayList15.addAll(CollectionsKt.listOf(Arrays.copyOf(exam_centers, exam_centers.length)));
        ArrayList<ArrayList<String>> arrayList16 = listOfStrings;
        if (arrayList16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        ArrayList<String> arrayList17 = arrayList16.get(4);
        // The district slot reuses districtList instead of reading the resource again, so its text
        // matches the map keys exactly.
        List<String> list3 = districtList;
        if (list3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("districtList");
            throw null;
        }
        // Throws Kotlin's UninitializedPropertyAccessException if districtList were null; it was
        // assigned above, so this succeeds.
        arrayList17.addAll(list3);
        ArrayList<ArrayList<String>> arrayList18 = listOfStrings;
        if (arrayList18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        ArrayList<String> arrayList19 = arrayList18.get(6);
        String[] select_option = this.getResources().getStringArray(R.array.select_option);
        Intrinsics.checkNotNullExpressionValue(select_option, "getStringArray(...)");
        arrayList19.addAll(CollectionsKt.listOf(Arrays.copyOf(select_option, select_option.length)));
        // Each adapter wraps the list object held in its slot, so it shows whatever that list
        // contains when the spinner draws.
        ArrayList<ArrayAdapter<String>> arrayList20 = listOfSpinnerAdapters;
        if (arrayList20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity2 = requireActivity();
        ArrayList<ArrayList<String>> arrayList21 = listOfStrings;
        if (arrayList21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList20.set(0, new ArrayAdapter<>(requireActivity2, R.layout.spinner_item, arrayList21.get(0)));
        ArrayList<ArrayAdapter<String>> arrayList22 = listOfSpinnerAdapters;
        if (arrayList22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity3 = requireActivity();
        ArrayList<ArrayList<String>> arrayList23 = listOfStrings;
        if (arrayList23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList22.set(1, new ArrayAdapter<>(requireActivity3, R.layout.spinner_item, arrayList23.get(1)));
        ArrayList<ArrayAdapter<String>> arrayList24 = listOfSpinnerAdapters;
        if (arrayList24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity4 = requireActivity();
        ArrayList<ArrayList<String>> arrayList25 = listOfStrings;
        if (arrayList25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList24.set(2, new ArrayAdapter<>(requireActivity4, R.layout.spinner_item, arrayList25.get(2)));
        ArrayList<ArrayAdapter<String>> arrayList26 = listOfSpinnerAdapters;
        if (arrayList26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity5 = requireActivity();
        ArrayList<ArrayList<String>> arrayList27 = listOfStrings;
        if (arrayList27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList26.set(3, new ArrayAdapter<>(requireActivity5, R.layout.spinner_item, arrayList27.get(3)));
        ArrayList<ArrayAdapter<String>> arrayList28 = listOfSpinnerAdapters;
        if (arrayList28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity6 = requireActivity();
        ArrayList<ArrayList<String>> arrayList29 = listOfStrings;
        if (arrayList29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList28.set(4, new ArrayAdapter<>(requireActivity6, R.layout.spinner_item, arrayList29.get(4)));
        ArrayList<ArrayAdapter<String>> arrayList30 = listOfSpinnerAdapters;
        if (arrayList30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity7 = requireActivity();
        ArrayList<ArrayList<String>> arrayList31 = listOfStrings;
        if (arrayList31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        // The first tehsil adapter shows only the prompt; updateTehsilList later replaces this
        // slot.
        arrayList30.set(5, new ArrayAdapter<>(requireActivity7, R.layout.spinner_item, arrayList31.get(5)));
        ArrayList<ArrayAdapter<String>> arrayList32 = listOfSpinnerAdapters;
        if (arrayList32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        FragmentActivity requireActivity8 = requireActivity();
        ArrayList<ArrayList<String>> arrayList33 = listOfStrings;
        if (arrayList33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfStrings");
            throw null;
        }
        arrayList32.set(6, new ArrayAdapter<>(requireActivity8, R.layout.spinner_item, arrayList33.get(6)));
        ArrayList<ArrayAdapter<String>> arrayList34 = listOfSpinnerAdapters;
        if (arrayList34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        // Runs after all seven slots are set; checkNotNull would throw on a slot still holding its
        // null placeholder.
        for (ArrayAdapter<String> arrayAdapter : arrayList34) {
            Intrinsics.checkNotNull(arrayAdapter);
            // The same row layout is used for the closed spinner and for its drop-down rows.
            arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        }
        OfflineTestFormBinding offlineTestFormBinding = binding;
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Adapters go to the spinners in slot order; a spinner given the wrong slot would show
        // another field's choices while onItemSelected still writes by spinner id.
        Spinner spinner = offlineTestFormBinding.selectExam;
        ArrayList<ArrayAdapter<String>> arrayList35 = listOfSpinnerAdapters;
        if (arrayList35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        SpinnerField exam = SpinnerField.EXAM;
        // Slot 0 holds the exam list built above.
        spinner.setAdapter(arrayList35.get(0));
        OfflineTestFormBinding offlineTestFormBinding2 = binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Spinner spinner2 = offlineTestFormBinding2.language1;
        ArrayList<ArrayAdapter<String>> arrayList36 = listOfSpinnerAdapters;
        if (arrayList36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        SpinnerField language1Field = SpinnerField.LANGUAGE_1;
        spinner2.setAdapter(arrayList36.get(1));
        OfflineTestFormBinding offlineTestFormBinding3 = binding;
        if (offlineTestFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Spinner spinner3 = offlineTestFormBinding3.language2;
        ArrayList<ArrayAdapter<String>> arrayList37 = listOfSpinnerAdapters;
        if (arrayList37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        SpinnerField language2Field = SpinnerField.LANGUAGE_2;
        spinner3.setAdapter(arrayList37.get(2));
        OfflineTestFormBinding offlineTestFormBinding4 = binding;
        if (offlineTestFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Spinner spinner4 = offlineTestFormBinding4.examCity;
        ArrayList<ArrayAdapter<String>> arrayList38 = listOfSpinnerAdapters;
        if (arrayList38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        SpinnerField exam_center = SpinnerField.EXAM_CENTER;
        spinner4.setAdapter(arrayList38.get(3));
        OfflineTestFormBinding offlineTestFormBinding5 = binding;
        if (offlineTestFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Spinner spinner5 = offlineTestFormBinding5.district;
        ArrayList<ArrayAdapter<String>> arrayList39 = listOfSpinnerAdapters;
        if (arrayList39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        SpinnerField district = SpinnerField.DISTRICT;
        spinner5.setAdapter(arrayList39.get(4));
        OfflineTestFormBinding offlineTestFormBinding6 = binding;
        if (offlineTestFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Spinner spinner6 = offlineTestFormBinding6.tehsil;
        ArrayList<ArrayAdapter<String>> arrayList40 = listOfSpinnerAdapters;
        if (arrayList40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        SpinnerField tehsil2 = SpinnerField.TEHSIL;
        // Slot 5 holds the tehsil prompt only at this point.
        spinner6.setAdapter(arrayList40.get(5));
        OfflineTestFormBinding offlineTestFormBinding7 = binding;
        if (offlineTestFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Spinner spinner7 = offlineTestFormBinding7.selectOption;
        ArrayList<ArrayAdapter<String>> arrayList41 = listOfSpinnerAdapters;
        if (arrayList41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listOfSpinnerAdapters");
            throw null;
        }
        SpinnerField option = SpinnerField.OPTION;
        // Slot 6 holds the option list, the last slot.
        spinner7.setAdapter(arrayList41.get(6));
        OfflineTestFormBinding offlineTestFormBinding8 = binding;
        if (offlineTestFormBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Listeners are attached only after each spinner has its adapter, so every callback finds
        // a populated list.
        offlineTestFormBinding8.selectExam.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding9 = binding;
        if (offlineTestFormBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding9.language1.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding10 = binding;
        if (offlineTestFormBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding10.language2.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding11 = binding;
        if (offlineTestFormBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding11.examCity.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding12 = binding;
        if (offlineTestFormBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding12.district.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding13 = binding;
        if (offlineTestFormBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        offlineTestFormBinding13.tehsil.setOnItemSelectedListener(this);
        OfflineTestFormBinding offlineTestFormBinding14 = binding;
        if (offlineTestFormBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All seven spinners now report to onItemSelected, which tells them apart by view id.
        offlineTestFormBinding14.selectOption.setOnItemSelectedListener(this);
        // onItemSelected and onDateSet write into this model, so it must be assigned before any of
        // their callbacks run.
        OfflineTestFormModel offlineTestFormModel = new OfflineTestFormModel();
        formModel = offlineTestFormModel;
        TestSeriesViewModel testSeriesViewModel = viewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reads the test series held by the shared ViewModel; the form is tied to that series
        // through its id.
        String id = testSeriesViewModel.getOfflineTestSeries().getId();
        // Throws if the series id is null, so the model never carries a null id.
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        offlineTestFormModel.setTestSeriesID(id);
        OfflineTestFormBinding offlineTestFormBinding15 = binding;
        if (offlineTestFormBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The proceed button's handler is a separate class that receives this fragment; the
        // integer argument is passed through as given.
        offlineTestFormBinding15.proceed.setOnClickListener(new ActionClickListener(this, 7));
        OfflineTestFormBinding offlineTestFormBinding16 = binding;
        if (offlineTestFormBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The date of birth field also gets a separate click handler holding this fragment.
        offlineTestFormBinding16.dob.setOnClickListener(new ClickListener(this, 25));
        OfflineTestFormBinding offlineTestFormBinding17 = binding;
        if (offlineTestFormBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Enrollment yes/no changes are handled by OfflineTestEnrollListener, which receives this
        // fragment as its only argument.
        offlineTestFormBinding17.radioGroup.setOnCheckedChangeListener(new OfflineTestEnrollListener(this));
    }
}
