/*
 * Hosts the main screen: a toolbar, a two-page tab pager of recent and saved pictures, a progress
 * bar, a banner ad and an interstitial ad. onCreate injects the MainPresenter, binds views, runs a
 * once-per-day rating prompt tracked in the "RatingPref" preferences and checks for Play in-app
 * updates. It then either asks for storage permission or has the presenter show the tabs. The
 * presenter calls back into setProgressVisible and setupTabs through MainView, so tabs are built
 * only after READ_EXTERNAL_STORAGE is held, either at start or in onRequestPermissionsResult. The
 * install-state listener is registered in onCreate and removed in onDestroy.
 */
package com.meldelor.statussaver.ui.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.material.tabs.TabLayout;
import com.meldelor.statussaver.R;
import com.meldelor.statussaver.core.base.BaseActivity;
import com.meldelor.statussaver.util.DialogHelper;
import com.meldelor.statussaver.util.PermissionHelper;
import com.meldelor.statussaver.ui.main.recentscreen.RecentPicsFragment;
import com.meldelor.statussaver.ui.main.saved.SavedPicsFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainView {
	private InterstitialAd interstitialAd;

	@BindView(R.id.progress_bar)
	ProgressBar progressBar;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.view_pager)
	ViewPager viewPager;

	@Inject
	MainPresenter presenter;

	TabsAdapter tabsAdapter;

	private AdView adView;

	/**
	 * Scratch values rewritten by both onCreate and isNewDay; lastPromptDate mirrors the
	 * "lastpromptdate" preference as an MM/dd/yyyy string.
	 */
	private Calendar calendar;
	private SimpleDateFormat dateFormat;
	private String todayDate;
	private String lastPromptDate;
	SharedPreferences prefs;
	/**
	 * One editor shared by onCreate, isNewDay and every rating-dialog button; each write is
	 * followed by commit(), which saves synchronously.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Written only as a side effect of the check in onCreate, where it takes the stored
	 * "promptrating" value when one exists.
	 */
	boolean promptRating = false;
	AppUpdateManager appUpdateManager;
	private InstallStateUpdatedListener installStateListener;


	/**
	 * Used once an update download reports DOWNLOADED; the indefinite length keeps the bar up
	 * until the user taps Install, which asks the update manager to complete the install.
	 */
	private void showUpdateSnackbar() {
		Snackbar snackbar = Snackbar.make(
				findViewById(R.id.activity_main),
				"New app is ready!", Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction("Install", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (appUpdateManager != null) {
					appUpdateManager.completeUpdate();
				}
			}
		});
		snackbar.setActionTextColor(getResources().getColor(R.color.install_color));
		snackbar.show();
	}

	/**
	 * Request code 10 is what onRequestPermissionsResult matches; read is listed first, so
	 * grantResults[0] there is the read result.
	 */
	private void requestStoragePermission() {
		// Request permission
		final String[] permissions = new String[]{
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
		PermissionHelper.requestPermissions(this, permissions, 10);
	}

	/**
	 * Each button writes "promptrating": SHARE and LIKE store false so onCreate stops prompting,
	 * while NOT NOW stores true so the prompt returns on the next new day.
	 */
	private void showRatingDialog() {

		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

		// Set dialog title
		builder.setTitle("Do you like this app?");

		// Set dialog message
		builder.setMessage("Please take a time to rate us. It means the world for us :)");

		// On pressing "SHARE", set shared prefs variable to false
		builder.setPositiveButton("SHARE", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The flag is cleared before the chooser starts, so a share that throws still
				// counts as answered.
				editor.putBoolean("promptrating", false);
				editor.commit();
				try {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					String shareBody = "Status Downloader for WhatsApp\n\nDownload in PlayStore for free!\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Downloader for WhatsApp");
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					startActivity(Intent.createChooser(sharingIntent, "Choose one"));
				} catch (Exception e) {
				}
			}
		});

		// Open google play store
		builder.setNeutralButton("LIKE", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Uri marketUri = Uri.parse("market://details?id=" + getApp().getPackageName());
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				// If no app handles the market scheme, the web page for the same package is opened
				// instead; the finally block clears the flag in either case.
				try {
					startActivity(marketIntent);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
				} finally {
					editor.putBoolean("promptrating", false);
					editor.commit();
				}
			}
		});


		// Remind me later
		builder.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				editor.putBoolean("promptrating", true);
				editor.commit();
			}
		});

		builder.show();

	}

	@Override
	public void setProgressVisible(boolean visible) {
		progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setupTabs() {
		// Hides the progress bar that onCreate turned on, now that the tabs are about to exist.
		presenter.setLoading(false);
		tabsAdapter = new TabsAdapter(getSupportFragmentManager());
		viewPager.setAdapter(tabsAdapter);
		tabLayout.setupWithViewPager(viewPager);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before the presenter is used at attachView, and setContentView
		// before ButterKnife.bind, because the generated binding requires each bound view to exist
		// in the inflated layout.
		getApp().getAppComponent().inject(this);
		setContentView(R.layout.activity_main);

		ButterKnife.bind(this);

		// Creates instance of the manager.
		appUpdateManager = AppUpdateManagerFactory.create(this);

		prefs = getSharedPreferences("RatingPref", MODE_PRIVATE);
		editor = prefs.edit();

		// On first launch the date is seeded with today, so isNewDay returns false and the rating
		// dialog cannot appear until a later day.
		if (prefs.contains("lastpromptdate")) {
			lastPromptDate = prefs.getString("lastpromptdate", "");
		} else {
			calendar = Calendar.getInstance();
			dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			todayDate = dateFormat.format(calendar.getTime());
			lastPromptDate = todayDate;
			editor.putString("lastpromptdate", todayDate);
			editor.commit();
		}

		// Shows the dialog when no choice is stored yet or the stored choice is true (from NOT
		// NOW); the assignment also keeps that choice in promptRating. After SHARE or LIKE store
		// false it stays hidden.
		if (isNewDay()) {
			if (!prefs.contains("promptrating") ||
					(promptRating = prefs.getBoolean("promptrating", true))) {
				showRatingDialog();
			}
		}

		// Create a listener to track request state updates.
		installStateListener = state -> {
			// Handle download status here
			if (state.installStatus() == InstallStatus.DOWNLOADED) {
				showUpdateSnackbar();
			} else if (state.installStatus() == InstallStatus.INSTALLED) {
				// Installed: nothing to do, and nothing to log.
			} else {
				Log.i("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
			}
		};


		// Before starting an update, register a listener for updates.
		appUpdateManager.registerListener(installStateListener);

		// Starts an immediate update with request code 111 when one is available and allowed;
		// otherwise offers the install snackbar if a download has already finished.
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
					&& appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
				try {
					// Request the update.
					appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 111);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			} else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
				showUpdateSnackbar();
			} else {
				Log.e("TAG", "checkForAppUpdateAvailability: something else");
			}
		});


		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});


		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		// Create the InterstitialAd and set the adUnitId.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


		interstitialAd.loadAd(new AdRequest.Builder().build());


		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Log.d("TAG", "The interstitial closed.");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d("TAG", "The interstitial failed to load: " + errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				Log.d("TAG", "The interstitial user left app.");
			}

			@Override
			public void onAdLoaded() {
				Log.d("TAG", "The interstitial is loaded.");
				// The interstitial is displayed from this callback as soon as loading completes.
				interstitialAd.show();
			}

			@Override
			public void onAdOpened() {
				Log.d("TAG", "The interstitial displayed.");
			}

			@Override
			public void onAdClicked() {
				Log.d("TAG", "The interstitial clicked.");
			}
		});

		toolbar.setSubtitle(getResources().getString(R.string.sub_title));
		setSupportActionBar(toolbar);

		// The view is attached before setLoading and showTabs, because both reach it through
		// getView().
		presenter.attachView(this);
		presenter.setLoading(true);

		// Only the read permission is checked; with it the tabs are built at once, otherwise they
		// wait for onRequestPermissionsResult.
		if (!PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			requestStoragePermission();
		} else {
			presenter.showTabs();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, known or not, makes this method return true below.
		switch (item.getItemId()) {
			case R.id.menuAbout:
				startActivity(new Intent(getApplicationContext(), AboutActivity.class));
				break;
			case R.id.menuExit:
				finish();
				break;
			case R.id.menuShareApp:
				try {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					String shareBody = "Status Downloader for WhatsApp\n\nDownload in PlayStore for free!\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Downloader for WhatsApp");
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					startActivity(Intent.createChooser(sharingIntent, "Choose one"));
				} catch (Exception e) {
				}
				break;
		}

		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only grantResults[0], the read permission, decides; an empty array from a cancelled
		// request falls through to the rationale or the toast branch.
		if (requestCode == 10) {
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				presenter.showTabs();
			} else if (PermissionHelper.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				DialogHelper.createDialog(this, "Access required",
						"Permission to access local files is required for the app to perform as intended.",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								requestStoragePermission();
							}
						}).show();
			} else {
				// No rationale to show: stop the spinner and say why the screen stays empty.
				presenter.setLoading(false);
				Toast.makeText(this, "Permission to access local files is required for the app to perform as intended.", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Two fixed pages: position 0 builds RecentPicsFragment and position 1 SavedPicsFragment, and
	 * the titles array uses the same indices.
	 */
	public class TabsAdapter extends FragmentPagerAdapter {
		private String[] titles = new String[]{"Recent", "Saved"};

		public TabsAdapter(androidx.fragment.app.FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Position stays within 0..1 because getCount() returns titles.length.
			return titles[position];
		}

		@Override
		public androidx.fragment.app.Fragment getItem(int position) {
			switch (position) {
				case 0:
					return RecentPicsFragment.newInstance();
				case 1:
					return SavedPicsFragment.newInstance();
			}

			return null;
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerListener in onCreate so the update manager stops calling into this
		// finished activity.
		appUpdateManager.unregisterListener(installStateListener);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks that the update is not stalled during 'onResume()'.
		appUpdateManager
				.getAppUpdateInfo()
				.addOnSuccessListener(
						appUpdateInfo -> {
							// Resumes an immediate update that is already in progress, using the
							// same request code 111 as onCreate.
							if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
								// If an in-app update is already running, resume the update.
								try {
									appUpdateManager.startUpdateFlowForResult(
											appUpdateInfo,
											AppUpdateType.IMMEDIATE,
											MainActivity.this,
											111);
								} catch (IntentSender.SendIntentException e) {

									e.printStackTrace();
								}
							}
						});
	}

	/**
	 * Compares today's MM/dd/yyyy string with lastPromptDate; on a mismatch it stores today and
	 * returns true, so it gives true at most once per calendar day. Example: a last date from
	 * yesterday gives true and saves today, then a second launch the same day gives false. Any
	 * different day, even an earlier one after a clock change, counts as new.
	 */
	boolean isNewDay() {
		calendar = Calendar.getInstance();
		dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		todayDate = dateFormat.format(calendar.getTime());
		Log.d("DATE CHECK:", "DATE::" + todayDate);
		if (!todayDate.equals(lastPromptDate)) {
			lastPromptDate = todayDate;
			editor.putString("lastpromptdate", lastPromptDate);
			editor.commit();
			return true;
		}
		return false;
	}
}
