package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.BottomNavModel;
import com.tornevo.core.model.TilesModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ToolbarDrawerToggle;
import app.ui2.BottomNavMenuBuilder;

/** The shell of the app: toolbar, drawer and the bottom navigation from the app settings. */
public class MainActivity extends BaseActivity {
    public BottomNavigationView bottomNavigation;
    public DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ToolbarDrawerToggle toggle = new ToolbarDrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        bottomNavigation = findViewById(R.id.bottom_navigation);
        TilesModel settings = new Gson().fromJson(sharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        List<BottomNavModel> entries = new ArrayList<>();
        if (settings != null && settings.getBottomNav() != null) {
            entries.addAll(settings.getBottomNav());
        }
        new BottomNavMenuBuilder(this).populateMenu(bottomNavigation, entries);
        bottomNavigation.setSelectedItemId(R.id.navigation_home);
    }
}
