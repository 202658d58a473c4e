/*
 * Runs the app's main screen: a navigation drawer holding an expandable list of dua categories, a
 * search box that filters that list, and a content frame that shows either a grid fragment or a
 * pager fragment for the chosen dua. In onCreate the saved language is read and its locale applied
 * before the layout is inflated. After that the database is opened, the list data and adapter are
 * built, and the drawer toggle is wired. Typing in the search box rebuilds the list data and
 * adapter. Choosing a child pushes a pager fragment onto the back stack, and back presses pop it,
 * showing an ad on every other pop. Picking a new language saves it and restarts the activity so
 * that all of this is rebuilt.
 */
package com.selteria.android;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.items.CategoryItem;
import com.items.DuaItem;
import com.melvolio.MyAlertDialog.CheckBoxListner;
import com.melvolio.MyAlertDialog.MyAlertDialog;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.db.DatabaseHelper;
import com.melvolio.utils.Constants;
import com.melvolio.utils.MoreApps;
import com.melvolio.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements ExpandableListView.OnChildClickListener {
    /**
     * Category headers for the drawer. Both prepareListData overloads replace this list wholesale,
     * and onChildClick indexes it by group position, so it must stay in step with the adapter
     * currently set on mDrawerList.
     */
    public static ArrayList<CategoryItem> listDataHeader;
    private Context context;
    private Typeface arabicTypeface, banglaTypeface;
    private Typeface arabicTranslatorTypeface;
    private Typeface urduTypeface;
    public static Menu menu;
    /**
     * Counts back-stack pops. backStack shows an ad when the count is even, so pops number 0, 2, 4
     * and so on show one and the odd ones do not.
     */
    private int adCounter = 0;
    public static DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Toolbar toolbar;
    private RelativeLayout searchLayout;
    public static LinearLayout leftDrawer;
    private EditText searchView;
    private Button btnSearchClose;
    ArrayList<DuaItem> items = null;
    /**
     * Duas per category, keyed by trimmed category title. It is rebuilt together with
     * listDataHeader, and both feed each new ExpandableListAdapter.
     */
    private HashMap<String, ArrayList<DuaItem>> listDataChild;
    private ExpandableListAdapter listAdapter;
    /**
     * Assigned in onCreate and returned by getInstance and getContext. It stays null until the
     * first onCreate reaches that assignment.
     */
    static MainActivity mainActivity;

    public static ExpandableListView mDrawerList;
    private TextView tvEmpty;

    /**
     * Language code read from preferences. It selects the database table pair in prepareListData
     * and the locale in ChangeLanguage.
     */
    public String myPreferredLanguage = "en";
    /**
     * Pending selection in the language dialog. It is seeded from preferences when the dialog
     * opens and saved only when OK is pressed.
     */
    private String ln ;
    private int lnp ;
    /**
     * Index of the radio button checked when the language dialog opens. It must match the child
     * order of the dialog's radio group.
     */
    public int myPreferredLanguagePosition = 0;

    TextWatcher searchListener = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        // Runs after every edit. It strips single quotes, rebuilds the list data filtered by the
        // text, resizes the field, toggles the close button and installs a fresh adapter. It
        // relies on mDrawerList, tvEmpty and btnSearchClose already being assigned, which onCreate
        // does before any user input can arrive.
        public void afterTextChanged(Editable s) {
            // Single quotes are removed before the text reaches the database queries; for example,
            // "mother's" is searched as "mothers".
            String str = s.toString().replace("'", "");

            prepareListData(str);
            if (TextUtils.isEmpty(str)) {
                searchView.setHint("Search");
                // For empty text the field takes the full width at a height of 55dp, and the close
                // button is hidden.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
                searchView.setLayoutParams(layoutParams);
                btnSearchClose.setVisibility(View.GONE);

            } else {
                searchView.setTypeface(null, Typeface.NORMAL);

                Resources r = getResources();
                // With text present the field narrows to 185dp so the close button fits beside it.
                // applyDimension multiplies by screen density, so on a 2.0 density screen the
                // field is 370 by 110 pixels.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 185, r.getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, r.getDisplayMetrics());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                searchView.setLayoutParams(layoutParams);

                btnSearchClose.setVisibility(View.VISIBLE);
            }
            // The new adapter receives the search text. The child-click listener is set again on
            // the list after the adapter is replaced.
            listAdapter = new ExpandableListAdapter(MainActivity.this,
                    listDataHeader, listDataChild, str);

            mDrawerList.setAdapter(listAdapter);
            mDrawerLayout.setDrawerListener(mDrawerToggle);
            mDrawerList.setOnChildClickListener(MainActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The permission request is only fired here; onCreate does not wait for the user's answer.
        isStoragePermissionGranted();

        // context must be assigned before GetSavedLanguageFromPreference, which reads and writes
        // preferences through it.
        context = MainActivity.this;

        GetSavedLanguageFromPreference();
        // The locale is applied before super.onCreate and setContentView so that the inflated
        // layout and its strings resolve in the chosen language.
        ChangeLanguage(myPreferredLanguage);

        adCounter = 0;
        Constants.isAdloaded = false;
        Utils.loadAdvertisement(context);
        arabicTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/arabic/UthmanicHafs1_Ver09.otf");
        arabicTranslatorTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/arabic/me_quran.ttf");
        banglaTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/bangla/SutonnyMJ.ttf");


        // With this flag true, getBanglaTypeface and getBanglaArabicTypeface both return null
        // instead of the loaded Bangla font.
        Constants.isBanglaFontSupported = true;
        Constants.isArabicFontSupported = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_appbar);


        // Database setup failures are only printed, and the list queries below still run
        // afterwards.
        try {
            DatabaseAccessor.initDB(this);
            DatabaseHelper.manageDatabase(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // for searching
        searchLayout = findViewById(R.id.searchLayout);

        init();

        searchView = findViewById(R.id.search);
        // The listener is attached before setHint. Setting a hint does not change the text, so
        // afterTextChanged does not fire here.
        searchView.addTextChangedListener(searchListener);
        searchView.setHint("Search");

        // The unfiltered list data must exist before the adapter is built a few lines below.
        prepareListData();

        mainActivity = this;

        // initializing navigation menu
        mDrawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);
        mDrawerList = findViewById(R.id.left_drawer_expand_list);

        tvEmpty = findViewById(R.id.tvEmpty);
        mDrawerList.setGroupIndicator(null);
        listAdapter = new ExpandableListAdapter(this, listDataHeader,
                listDataChild);

        // setting the nav drawer list adapter
        mDrawerList.setAdapter(listAdapter);

        // enabling action bar app icon and behaving it as toggle button
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Ties the toolbar's navigation icon to the drawer, with the two strings used as
        // accessibility descriptions.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close) {

            public void onDrawerStateChanged(int newState) {
                // When the drawer starts settling while open, the keyboard is hidden and the drawer
                // is closed.
                if (newState == DrawerLayout.STATE_SETTLING) {
                    if (mDrawerLayout.isDrawerOpen(leftDrawer)) {

                        hideKeyboard();
                        mDrawerLayout.closeDrawer(leftDrawer);
                    }

                }
            }
        };

        // sync the toggle icon once the layout is ready
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that syncState runs after layout, once the drawer's open or closed
                // state is settled.
                mDrawerToggle.syncState();
            }
        });

        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // listener for expandable list click
        mDrawerList.setOnChildClickListener(this);
        // On first launch the flag is stored and the drawer is opened so the categories are
        // visible. Later launches find the flag true and leave the drawer closed.
        if (!Utils.getBoolean(this, "miu")) {
            Utils.putBoolean(this, "miu", true);
            mDrawerLayout.openDrawer(leftDrawer);
        }
        btnSearchClose = findViewById(R.id.searchClose);

        // Clearing the text triggers afterTextChanged, which restores the unfiltered list and
        // hides this button again.
        btnSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setText("");
            }
        });

        // The grid fragment replaces the content frame without a back-stack entry, so a back press
        // on the grid finishes the activity.
        loadGridFragment();
        showRamadanDialog();

    }


    private void showRamadanDialog()
    {
        // Returns at once if the user has ticked the dialog's checkbox before.
        if (Utils.getBoolean(this,"DONT_SHOW_MUSLIM_PLUS_DIALOG")) return;
        String btn = "Download";
        // The button label reflects whether the companion package is installed now. The click
        // handler checks again when tapped and either opens the app or goes to its store page.
        if (Utils.isAppInstalled(this, "com.melvolio.quran"))
            btn = "Open";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = sdf.parse("30/03/2021");
            Date date2 = sdf.parse("15/05/2021");

            // The dialog appears only while the current time lies strictly between the two parsed
            // dates. A parse failure lands in the catch block, which only logs it.
            if (System.currentTimeMillis() > date1.getTime() && System.currentTimeMillis() < date2.getTime()) {

                new MyAlertDialog.Builder(this)
                        .showTitle(false)
                        .setMessage("This is an Islamic app on your device during Ramadan.")
                        .setCancelable(false)
                        .setCheckBoxListnerr(new CheckBoxListner() {
                            @Override
                            public void isChecked(boolean isChecked) {
                                // Each checkbox change is saved immediately, so unticking the box
                                // before closing clears the flag again.
                                Utils.putBoolean(MainActivity.this, "DONT_SHOW_MUSLIM_PLUS_DIALOG", isChecked);
                            }
                        })
                        .setOkListner(btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isAppInstalled(MainActivity.this, "com.melvolio.quran"))
                                    Utils.openApp(MainActivity.this, "com.melvolio.quran");
                                else
                                    Utils.gotoPlaystoreLink(MainActivity.this, "com.melvolio.quran");
                            }
                        })
                        .build()
                        .show();
            } else {
                Log.e("Error", "onCreate: Dialog will not show");
            }
        } catch (Exception e) {
            Log.e("Error", "onCreate: "+e.getMessage());
            e.printStackTrace();
        }
    }

    private void init() {
        searchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Returns the most recently created instance, or null before any onCreate has run.
     */
    public static MainActivity getInstance() {
        return mainActivity;
    }

    public static Context getContext() {
        return mainActivity;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon again once the activity has restored its state.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // close the drawer if opened if an item is selected and it is not the
        // toggle button

        if (item.getItemId() != android.R.id.home
                && mDrawerLayout.isDrawerOpen(leftDrawer)) {
            mDrawerLayout.closeDrawer(leftDrawer);
        }
        // Handled items still fall through to the super call, whose result is returned.
        switch (item.getItemId()) {

            case R.id.action_share:
                Utils.share(this);
                break;

            case R.id.action_rate:
                Utils.rateUs(this);
                break;

            case R.id.action_feedback:
                Utils.goForEmail(this);
                break;

            case R.id.action_more:
                // Users with Bangla selected get the Bangla variant of the more-apps dialog.
                if (Utils.getString(context, "language").equals("bn"))
                    MoreApps.dialogReligiousBN(mainActivity);
                else
                    MoreApps.dialogReligious(mainActivity);

                break;

            case R.id.action_language_setting:
                ShowLanguageSettings();
                break;
            // The home button toggles the drawer. The check above excludes home, so the drawer is
            // not closed first and then reopened.
            case android.R.id.home:
                if (mDrawerLayout.isDrawerOpen(leftDrawer))
                    mDrawerLayout.closeDrawer(leftDrawer);
                else
                    mDrawerLayout.openDrawer(leftDrawer);

                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        showOverflowMenu(false);

        return true;
    }

    public static void showOverflowMenu(boolean showOverflow) {
        // menu is null until onCreateOptionsMenu has run, and in that case the call does nothing.
        if (menu == null) {
            return;
        }

        MainActivity.menu
                .setGroupVisible(R.id.main_menu_group, false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Stored statically so that showOverflowMenu can reach the menu.
        MainActivity.menu = menu;
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

        // display view for selected nav drawer item
        parent.setItemChecked(
                parent.getFlatListPosition(ExpandableListView
                        .getPackedPositionForChild(groupPosition, childPosition)), true);
        mDrawerLayout.closeDrawer(leftDrawer);
        // The current pager entry is popped first, so each pick replaces the previous pager
        // instead of stacking a new one on top.
        getSupportFragmentManager().popBackStack();
        // The category id comes from the header at groupPosition and the dua id from the tag on
        // the row's label view. Both are passed to the pager as strings.
        loadViewPagerFragment(listDataHeader.get(groupPosition).getId().toString(), view.findViewById(R.id.lblListItem).getTag().toString());

        mDrawerLayout.closeDrawer(leftDrawer);

        // Returning false leaves the list's default click handling in place.
        return false;
    }

    @Override
    public void onBackPressed() {
        backStack();
    }

    /**
     * Back presses follow this order: an open drawer is only closed; otherwise the back stack is
     * popped if it has an entry; otherwise the activity finishes.
     */
    private void backStack() {
        if (mDrawerLayout.isDrawerOpen(leftDrawer))
            mDrawerLayout.closeDrawer(leftDrawer);
        else if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {

            getSupportFragmentManager().popBackStack();
            showOverflowMenu(false);
            Log.d("DREG_BACK", "adCounter: " + adCounter);
            Log.d("DREG_BACK", "(adCounter % 2 == 0): " + ((adCounter % 2 == 0)));
            if (adCounter % 2 == 0)
                Utils.showAd(this);

            // A reload is requested whenever Utils.iAd is null after the show attempt.
            if (Utils.iAd == null)
                Utils.loadAdvertisement(context);

            adCounter++;
        } else finish();

    }

    /**
     * Looks up a resource by type and name in this class's package. getIdentifier returns 0 when
     * nothing matches, so an unknown name yields defaultResId.
     */
    public int getResourceID(final String resType, final String resName, final int defaultResId) {
        final String pkgName = this.getClass().getPackage().getName();
        int                 resId = getResources().getIdentifier(resName, resType, pkgName);

        if (resId == 0) {
            resId = defaultResId;
        }

        return resId;
    }



    /*
     * Preparing the list data
     */
    private void prepareListData()
    {
        // Both fields get new objects before they are filled. An adapter built earlier keeps its
        // references to the old ones.
        listDataHeader = new ArrayList<CategoryItem>();
        listDataChild = new HashMap<String, ArrayList<DuaItem>>();

        // Unknown language codes fall back to the English tables. Constants.duaTableName records
        // the dua table chosen here.
        String duaDBTableName = "dua_english";
        String catDBTableName = "cat_eng";

        if (myPreferredLanguage.equals("en")) {
            System.out.println("json english match");
            duaDBTableName = "dua_english";
            catDBTableName = "cat_eng";
        } else if (myPreferredLanguage.equals("bn")) {
            System.out.println("json bangla match");
            duaDBTableName = "duas_Bangla";
            catDBTableName = "categories";
        } else if (myPreferredLanguage.equals("ar")) {
            System.out.println("json arabic match");
            duaDBTableName = "duas_arabic";
            catDBTableName = "cat_eng_Arabic";
        } else if (myPreferredLanguage.equals("in")) {
            System.out.println("json indonesia match");
            duaDBTableName = "duas_Indonesia";
            catDBTableName = "cat_eng_indo";
        } else if (myPreferredLanguage.equals("ur")) {
            System.out.println("json urdu match");
            duaDBTableName = "duas_urdu";
            catDBTableName = "cat_eng_urdu";
        } else {
            System.out.println("json default match");
            duaDBTableName = "dua_english";
            catDBTableName = "cat_eng";
        }

        System.out.println("json category table name " + catDBTableName);
        Constants.duaTableName = duaDBTableName;
        System.out.println("json category table name 2 "+ duaDBTableName);

        // One query fetches the categories, then one dua query runs per category, so N categories
        // cost N+1 queries.
        listDataHeader = DatabaseAccessor.getAllCategoryItems(catDBTableName);
        for (int i = 0; i < listDataHeader.size(); i++)
        {
            // Entries are keyed by trimmed title. Two categories whose trimmed titles match share
            // one key, and the later category's duas overwrite the earlier ones.
            listDataChild.put(listDataHeader.get(i).getTitle().trim(),
                    DatabaseAccessor.getDuaByCategoryId(listDataHeader.get(i).getId().toString(), duaDBTableName));

        }



    }

    /*
     * Preparing the searched list data
     */
    private void prepareListData(String txt)
    {
        // The table choice matches the unfiltered overload; only the dua queries take the search
        // text.
        listDataHeader = new ArrayList<CategoryItem>();
        listDataChild = new HashMap<String, ArrayList<DuaItem>>();

        String duaDBTableName = "dua_english";
        String catDBTableName = "cat_eng";

        if (myPreferredLanguage.equals("en")) {
            System.out.println("json english match");
            duaDBTableName = "dua_english";
            catDBTableName = "cat_eng";
        } else if (myPreferredLanguage.equals("bn")) {
            System.out.println("json bangla match");
            duaDBTableName = "duas_Bangla";
            catDBTableName = "categories";
        } else if (myPreferredLanguage.equals("ar")) {
            System.out.println("json arabic match");
            duaDBTableName = "duas_arabic";
            catDBTableName = "cat_eng_Arabic";
        } else if (myPreferredLanguage.equals("in")) {
            System.out.println("json indonesia match");
            duaDBTableName = "duas_Indonesia";
            catDBTableName = "cat_eng_indo";
        } else if (myPreferredLanguage.equals("ur")) {
            System.out.println("json urdu match");
            duaDBTableName = "duas_urdu";
            catDBTableName = "cat_eng_urdu";
        } else {
            System.out.println("json default match");
            duaDBTableName = "dua_english";
            catDBTableName = "cat_eng";
        }

        System.out.println("json category table name " + catDBTableName);
        Constants.duaTableName = duaDBTableName;

        listDataHeader = DatabaseAccessor.getAllCategoryItems(catDBTableName);


        for (int i = 0; i < listDataHeader.size(); i++)
        {
            // Every category keeps its header even when its filtered dua list is empty.
            listDataChild.put(listDataHeader.get(i).getTitle().trim(),
                    DatabaseAccessor.getDuaByCategoryId(listDataHeader.get(i).getId().toString(),txt, duaDBTableName));
        }
        
          // A separate search across the whole dua table decides the empty state. Zero matches
          // hide the list and show "No item found"; otherwise the list is shown and the message
          // hidden.
          items = DatabaseAccessor.getDua(txt, duaDBTableName);
          if(items.size()==0){
              tvEmpty.setText("No item found");
              mDrawerList.setVisibility(View.GONE);
              findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
          }else{
              mDrawerList.setVisibility(View.VISIBLE);
              findViewById(R.id.tvEmpty).setVisibility(View.GONE);
          }
    }

    public void loadGridFragment() {

        GridViewFragment fragment = new GridViewFragment();



        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        // No back-stack entry is added, so this screen is the bottom of the content frame's
        // history.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);

        ft.commit();

    }



    /**
     * Unlike loadGridFragment, this transaction is added to the back stack. A back press therefore
     * returns to the grid, and backStack counts the pop.
     */
    public void loadViewPagerFragment(String categoryDBID, String duaDBID) {

        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle args = new Bundle();

        args.putString("catDBID", categoryDBID);
        args.putString("duaDBID", duaDBID);
        fragment.setArguments(args);


        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.addToBackStack(null);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.commit();

    }

    public Typeface getArabicTypeface() {
        return this.arabicTypeface;
    }
    public Typeface getArabicTranslatorTypeface() {
        return this.arabicTranslatorTypeface;
    }
    public Typeface getUrduTypeface() {
        // A new typeface is created from the asset on every call. It is returned only below API
        // 14; otherwise the method returns null.
        urduTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/arabic/DroidNaskhRegular.ttf");
        Typeface urduFont = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            urduFont = urduTypeface;
        } else {
            urduFont = null;
        }
        return urduFont;
    }

    public Typeface getBanglaTypeface() {
        // Returns null while Constants.isBanglaFontSupported is true, which onCreate sets, and
        // returns the SutonnyMJ font otherwise.
        return Constants.isBanglaFontSupported ? null : banglaTypeface;
    }


    public Typeface getBanglaArabicTypeface() {

        return Constants.isBanglaFontSupported ? null : banglaTypeface;
    }
    private void hideKeyboard() {
        // Check if a view has focus:
        View view = this.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void GetSavedLanguageFromPreference() {
        // An empty stored value is replaced by en, at English's position 2 in the language
        // dialog, before the language is read.
        if (Utils.getString(context, "language").equals("")) {
            Utils.putString(context, "language", "en");
            Utils.putInt(context, "languagePosition", 2);
        }
        String languageName = Utils.getString(context, "language");
        int languagePos = Utils.getInt(context, "languagePosition");

        // The values are copied into fields that prepareListData and ShowLanguageSettings read
        // later.
        myPreferredLanguage = languageName;
        myPreferredLanguagePosition = languagePos;
        Log.d("KLMNOP", myPreferredLanguage + " " + myPreferredLanguagePosition);

    }

    private void ChangeLanguage(String lang) {
        // Sets the JVM-wide default locale and updates the base context's resource configuration,
        // so resource lookups made after this call use the chosen language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());
    }

    protected void ShowLanguageSettings() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.language_settings_dialog);
        dialog.setTitle(context.getResources().getString(R.string.Select_Language));

        Button btnOk = dialog.findViewById(R.id.dialogButtonOK);
        RadioGroup rd = dialog.findViewById(R.id.selectLanguageOptions);
        // The saved position is used as a child index, so position 2 checks the third radio
        // button.
        RadioButton radioButton = (RadioButton) rd.getChildAt(myPreferredLanguagePosition);
        radioButton.setChecked(true);

        // Seeded from preferences, so pressing OK without changing the selection rewrites the
        // current values unchanged.
        ln = Utils.getString(context, "language");
        lnp = Utils.getInt(context, "languagePosition");

        rd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Each button maps to a language code and to its index in the radio group's child
                // order: ar is 0, bn is 1, en is 2, in is 3 and ur is 4.
                switch (id) {
                    case R.id.english_language:
                        ln = "en";
                        lnp = 2;
                        break;

                    case R.id.indonesian_language:
                        ln = "in";
                        lnp = 3;
                        break;

                    case R.id.bangla_language:
                        ln = "bn";
                        lnp = 1;
                        break;

                    case R.id.arabic_language:
                        ln = "ar";
                        lnp = 0;
                        break;

                    case R.id.urdu_language:
                        ln = "ur";
                        lnp = 4;
                        break;

                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveLanguageSetting(ln, lnp);

                dialog.dismiss();

                // Constants.appLaunched is reset to 0 before the restart.
                Constants.appLaunched = 0;

                // The activity finishes and starts a new MainActivity, whose onCreate applies the
                // new locale and picks the matching database tables.
                finish();
                Intent mainIntent = new Intent(MainActivity.this, MainActivity.class);
                MainActivity.this.startActivity(mainIntent);
            }
        });
        //now that the dialog is set up, it's time to show it
        dialog.show();
    }

    protected void saveLanguageSetting(String ln, int lnp) {

        Utils.putString(context, "language", ln);
        Utils.putInt(context, "languagePosition", lnp);
    }

    // permission for devices from android 6
    public boolean isStoragePermissionGranted() {
        // On API 23 and above the permission is checked at runtime. When it is missing, a request
        // is sent with code 1 and false is returned at once, without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("DREGTAG", "Permission is granted");
                return true;
            } else {

                Log.v("DREGTAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v("DREGTAG", "Permission is granted");
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant is logged; a denial or an empty result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("DREGTAG", "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }

}
