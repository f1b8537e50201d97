/*
 * MIDlet entry point that copies descriptor properties into ConfigValue, settles the isRFWP flag,
 * builds the canvases and offers the navigation methods they call. isRFWP becomes Yes when the IOF
 * property is No, when a value saved in Configuration under CheckADD is Yes, or when a server
 * request answers Yes, which is then saved. With Yes a start full-screen ad is launched and exit
 * shows an end ad; otherwise a loading canvas leads to the menu and exit closes at once.
 */
package com;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class MemoryCleaner extends MIDlet implements FullScreenAdsObserver {

    public static Display display;
    /**
     * Static instance that the canvases use to switch screens.
     */
    public static MemoryCleaner midlet;
    public MainCanvas mainCanvas;
    public LoadingCanvas lc;
    public  GameCanvas gameCanvas;
    public storage st ;
  
    private String ourHomePageURL = "http://publisher.example/moreApp/smfa.html";

    private GetFullScreenAdd getFullScreenAdd;

    public static String pasString = "Yes";
   
    private String Add = "CheckADD";

    /**
     * Compared case-insensitively with pasString; canvases and ads receive it at construction, so
     * it is settled before they are built.
     */
    public static String isRFWP = "";

    private boolean currentSessionFindValue = false;

    public ProccessBar pb;
    public MemoryCleaner() {
        display = Display.getDisplay(this);
        readConfig();
        midlet = this;
        String str = "";
        try {

            // Saving Yes here makes the Get below return it, so the network check is skipped.
            if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
                isRFWP = pasString;
                Configuration.Set(Add, pasString);
            }

            isRFWP = Configuration.Get(Add);



            if (!isRFWP.equalsIgnoreCase(pasString)) {
                // Shown with input disabled while the request below blocks this constructor.
                LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
                display.setCurrent(loadingCanvas);
                try {
                    str = HTTPPost.instanse().HttpByPost(Advertisements.ReadisRFWPValue);
                } catch (Exception e) {
                }

                // A failed or empty reply counts as not Yes.
                if (str == null) {
                    str = "";
                }

                if (str.equalsIgnoreCase(pasString)) {
                    currentSessionFindValue = true;
                    isRFWP = pasString;
                    // Persisting the reply lets later launches skip the request.
                    Configuration.Set(Add, pasString);
                    mainCanvas = new MainCanvas(this);
                    outerTemplateIntilization();
                    st = new storage(this);
                    lunchAdd();
                } else {
                    mainCanvas = new MainCanvas(this);
                    outerTemplateIntilization();
                    st = new storage(this);
                    // Enables input on the canvas already shown, so after its delay a key or touch
                    // opens the main menu; no start ad runs.
                    loadingCanvas.flag = true;
                }

            } else {

                mainCanvas = new MainCanvas(this);
                outerTemplateIntilization();
                st = new storage(this);
                lunchAdd();
            }
        } catch (Exception ex) {
         
        }

    }

    private void outerTemplateIntilization() {
        gameCanvas = new GameCanvas(this);
        
    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void callMainCanvas() {
        display.setCurrent(mainCanvas);
    }

    public void callGameCanvas() {
        display.setCurrent(gameCanvas);
    }

    public void callstorage() {
        display.setCurrent(st);
    }

    private void readConfig() {
        try {
            ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = getAppProperty("MIDlet-Name");

            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath = getAppProperty("STATS");
            ConfigValue.isOFi = getAppProperty("IOF");
            ConfigValue.Zid = getAppProperty("ZID");
            ConfigValue.innerID = getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = getAppProperty("WWWD");

            // A missing or non-numeric SMID throws here, after the other fields are set, leaving
            // SmIdint at 0.
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void midpStop() {
        // Without Yes the app closes at once; with it a new GetFullScreenAdd shows the closing ad
        // instead.
        if (!isRFWP.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        } else {
            getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
                    ConfigValue.OnOffPath, this);
            getFullScreenAdd.showAtEnd();
        }

    }

    public void callProccessBar() {
        // One ProccessBar is created and reused; start is called on each visit.
        if (pb == null) {
            pb = new ProccessBar();
        }
        pb.start();
        display.setCurrent(pb);

    }

    public void iOpenUrl(String URL) {
        System.out.println("iOpenUrl " + URL);
        // An empty or non-http URL is replaced by the home page address.
        if (URL.length() == 0 || !URL.startsWith("http")) {
            URL = ourHomePageURL;
        }

        try {
            System.out.println("iOpenUrl " + URL);

            // Errors from the platform request are swallowed.
            this.platformRequest(URL);

        } catch (Exception e) {
        }
    }

    public static void showAlert(String message) {
        Alert alert = new Alert("Info");
        alert.setString(message);
        Display.getDisplay(midlet).setCurrent(alert);
        alert.addCommand(new Command("ok", Command.OK, 1));

        // Pressing ok on the alert returns to the main menu.
        alert.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                midlet.callMainCanvas();
            }
        });
    }

    private void lunchAdd() {

        getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
                ConfigValue.OnOffPath, this);
        getFullScreenAdd.showAtStart();
    }

    public void startMainApp() {

        // Both branches show a loading canvas with input enabled, which leads to the main menu
        // after its delay.
        if (isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
            display.setCurrent(loadingCanvas);
        } else {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
            display.setCurrent(loadingCanvas);
        }
    }

    public void ExisMainApp() {
        destroyApp(true);
    }
}
