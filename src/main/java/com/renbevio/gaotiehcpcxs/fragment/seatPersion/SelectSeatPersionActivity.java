/*
 * Manages the passenger list kept by PassengerStorageUtil. setData loads the stored list and the
 * stored choice. The adapter calls showForm with a row position, and the add button calls it with
 * -1. save and delete change both the storage and the in-memory list, then closeForm hides the
 * form and redraws every row. editPosition ties the form to the row it shows, so showForm must set
 * it before save or delete runs.
 */
package com.renbevio.gaotiehcpcxs.fragment.seatPersion;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.ToastUtil;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.adapter.PassengerAdapter;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.bean.PassengerInfo;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.utils.PassengerStorageUtil;

import java.util.List;

/**
 * Lists the saved passengers to pick one, and a form to add a passenger or edit / delete one.
 */
public class SelectSeatPersionActivity extends BaseActivity {
    private RecyclerView rvPassenger;
    private LinearLayout llForm;
    private EditText etName, etIdCard, etPhone;
    private View btnDelete;

    private List<PassengerInfo> passengers;
    private PassengerAdapter adapter;
    /**
     * Row being edited, or -1 while the form adds a new passenger.
     */
    private int editPosition = -1;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_seat_persion;
    }

    @Override
    protected void setView() {
        rvPassenger = fvbi(R.id.rv_passenger);
        llForm = fvbi(R.id.ll_form);
        etName = fvbi(R.id.et_name);
        etIdCard = fvbi(R.id.et_id_card);
        etPhone = fvbi(R.id.et_phone);
        btnDelete = fvbi(R.id.btn_delete);
    }

    @Override
    protected void setData() {
        passengers = PassengerStorageUtil.getPassengers(this);
        // The stored list does not keep the choice up to date; mark the chosen passenger again.
        PassengerInfo chosen = PassengerStorageUtil.getSelectedPassenger(this);
        for (PassengerInfo info : passengers) {
            // A passenger counts as chosen only when name, ID number and phone all match the
            // stored choice; with no stored choice, every row is unmarked.
            info.setSelected(chosen != null && TextUtils.equals(info.getName(), chosen.getName())
                    && TextUtils.equals(info.getIdCard(), chosen.getIdCard())
                    && TextUtils.equals(info.getPhone(), chosen.getPhone()));
        }
        adapter = new PassengerAdapter(this, passengers, this::showForm);
        rvPassenger.setLayoutManager(new LinearLayoutManager(this));
        rvPassenger.setAdapter(adapter);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(v -> finish());
        fvbi(R.id.btn_add).setOnClickListener(v -> showForm(-1));
        fvbi(R.id.btn_save).setOnClickListener(v -> save());
        btnDelete.setOnClickListener(v -> delete());
    }

    private void showForm(int position) {
        editPosition = position;
        // A negative position opens an empty form for a new passenger and hides delete, so delete
        // can only be pressed for an existing row.
        PassengerInfo info = position >= 0 ? passengers.get(position) : null;
        etName.setText(info != null ? info.getName() : "");
        etIdCard.setText(info != null ? info.getIdCard() : "");
        etPhone.setText(info != null ? info.getPhone() : "");
        btnDelete.setVisibility(info != null ? View.VISIBLE : View.GONE);
        llForm.setVisibility(View.VISIBLE);
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Fields are checked in the order name, ID number, phone, after trimming, and only the
        // first empty one is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入乘车人姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShortToast("请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号码");
            return;
        }
        // Editing changes the object in place and rewrites the whole stored list; adding hands the
        // new passenger to storage and also appends it to the in-memory list.
        if (editPosition >= 0) {
            PassengerInfo info = passengers.get(editPosition);
            info.setName(name);
            info.setIdCard(idCard);
            info.setPhone(phone);
            PassengerStorageUtil.savePassengers(this, passengers);
        } else {
            PassengerInfo info = new PassengerInfo(name, idCard, phone);
            PassengerStorageUtil.addPassenger(this, info);
            passengers.add(info);
        }
        closeForm();
    }

    private void delete() {
        // The choice is checked before anything is removed; removing the chosen passenger also
        // clears the stored choice.
        if (passengers.get(editPosition).isSelected()) {
            PassengerStorageUtil.clearSelectedPassenger(this);
        }
        // Storage and the in-memory list are cut at the same index, which relies on both holding
        // the passengers in the same order.
        PassengerStorageUtil.removePassenger(this, editPosition);
        passengers.remove(editPosition);
        closeForm();
    }

    private void closeForm() {
        // The full refresh is used because a removal shifts the positions of all later rows.
        editPosition = -1;
        llForm.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
