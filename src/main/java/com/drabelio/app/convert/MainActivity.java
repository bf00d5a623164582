/*
 * Sets up the single screen in onCreate. It opens the pan-size database, fetches the
 * activity-scoped ConverterViewModel, and builds three views over the content root. It then wires
 * four LiveData streams to them: conversion results, the edit target, the keyboard page and error
 * messages. Billing setup runs last.
 */
package com.drabelio.app.convert;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.convert.viewmodel.ConverterViewModel;
import app.converter.ui.ConverterFieldsView;
import app.converter.ui.ResizeItemsView;
import app.converter.ui.ToolbarActionsView;
import app.keyboard.KeyboardPageFragment;
import billing.BillingManager;
import data.pinned.PanSizeRepository;
import unit.formatting.ResizeFormatter;

import com.drabelio.app.R;

/**
 * The launcher activity: the converter fields on top, and below them the keyboard page that the
 * view model's keyboardPage names.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PanSizeRepository.INSTANCE.createDatabase();
        // ViewModelProvider scopes the view model to this activity, so it survives recreation and
        // its LiveData redelivers the latest value to the new observers.
        ConverterViewModel viewModel = new ViewModelProvider(this).get(ConverterViewModel.class);
        View root = findViewById(android.R.id.content);
        ConverterFieldsView fields = new ConverterFieldsView(new ResizeFormatter(this), root, viewModel);
        ResizeItemsView resizeItems = new ResizeItemsView(root, viewModel);
        ToolbarActionsView toolbar = new ToolbarActionsView(root, viewModel);
        // One observer binds both conversion views so they always show the same conversion.
        viewModel.getConversion().observe(this, conversion -> {
            fields.bindConversion(conversion);
            resizeItems.bindConversion(conversion);
        });
        // The edit target highlights the matching item in all three views at once.
        viewModel.getEditTarget().observe(this, target -> {
            fields.setActivatedItem(target);
            resizeItems.setActivatedItem(target);
            toolbar.setActivatedItem(target);
        });
        // Each page value replaces the fragment in the keyboard container; commit schedules the
        // swap rather than running it at once.
        viewModel.getKeyboardPage().observe(this, page -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.keyboard_fragment, KeyboardPageFragment.FACTORY.createFragment(page))
                .commit());
        viewModel.getErrorMessage().observe(this,
                message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        BillingManager.INSTANCE.setupBillingService(this, null);
    }
}
