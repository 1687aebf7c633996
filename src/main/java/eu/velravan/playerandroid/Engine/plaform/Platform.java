/*
 * Abstract base for per-platform services: file and path queries, time, dialogs, logging,
 * clipboard, window control and instance checks. Subclasses must supply getTime and
 * getRedBookManager. Nearly every other method is a default that does nothing or returns false, 0,
 * an empty string or null, so a subclass must override whatever it needs. The static members
 * cannot be overridden: a subclass can only hide them, and a call written through Platform still
 * reaches the bodies here. Shared state is limited to the public volume and system-info fields,
 * the lock flag and the static processor.
 */
package eu.velravan.playerandroid.Engine.plaform;

import eu.velravan.playerandroid.Engine.gfx.GFXAdapter;
import eu.velravan.playerandroid.Engine.plaform.nativeDialogs.msgBox;

import java.util.Vector;

public abstract class Platform {

    /**
     * Neither field is assigned here, so both stay null until a subclass or caller sets them.
     */
    public VolumeInformation PVolumeInformation; ///< Hold the Volume Information
    public SystemInfo_struct SystemInfo;         ///< Hold the System Information

    /**
     * Written only by setWindowLocked; nothing in this class reads it.
     */
    protected boolean mLocked; ///< Indicates if the window is locked

    /**
     * Static and empty, so calling Platform.init() has no effect whatever subclass is in use.
     */
    public static void init() {

    }

    /**
     * Package-private, so a subclass declared in another package cannot override it; calls made
     * within this package reach this empty body.
     */
    void shutdown() {

    }

    void process() {

    }

    /**
     * Static and empty: time is not advanced by this body, and the virtual clock below always
     * returns 0.
     */
    public static void advanceTime(int ms) {

    }

    public static int getBackgroundSleepTime() {
        return (0);
    }

    /**
     * Leaves the vector unchanged; the one-argument instance overload further down calls this
     * static form with includesVirtual set to false.
     */
    public static void getVolumeInformationList(java.util.Vector<VolumeInformation> volumeInformation, boolean includesVirtual) {

    }

    public static long getVirtualMilliseconds() {
        return 0;
    }

    public static long getRealMilliseconds() {
        return 0;
    }

    /**
     * Returns null, so callers must check before passing the result to localTimeToString, which
     * reads the fields directly.
     */
    public static LocalTime getLocalTime() {
        return null;
    }

    /**
     * A single static instance shared by every Platform; it is separate from the processor field
     * inside SystemInfo and is not set here.
     */
    public static Processor processor;

    public void initConsole() {

    }

    public void postQuitMessage(final int in_quitVal) {

    }


    public void forceShutdown(int in_errorCode)
    {

    }

    public abstract long getTime();


    /**
     * Builds "year/month/day hour:min:sec" from the fields of lt. Each field below 10 gets a
     * leading "0", so 5 becomes "05" and 12 stays "12". The year field is printed with 1900 added,
     * and the month field is printed as stored, with no offset.
     */
    public static String localTimeToString(LocalTime lt)
    {
        // Each pad prefix is chosen before its number is appended, so each part ends up exactly
        // two digits for values 0 to 99.
        String pMonth = lt.month<10 ? "0" : "";
        String pDay  = lt.monthday<10 ? "0" : "";
        String pHour = lt.hour<10 ? "0" : "";
        String pMin  = lt.min<10 ? "0" : "";
        String pSec  = lt.sec<10 ? "0" : "";
        pMonth+=lt.month;
        pDay+=lt.monthday;
        pHour+=lt.hour;
        pMin+=lt.min;
        pSec+=lt.sec;

        // The parentheses make year plus 1900 an integer sum before any string concatenation;
        // without them the two numbers would be joined as text.
        return (lt.year+1900)+"/"+pMonth+"/"+pDay+" "+pHour+":"+pMin+":"+pSec;
    }

    public abstract RedBook getRedBookManager();

    public void setWindowLocked(boolean locked) {
        mLocked = locked;
    }

    /**
     * The default shows nothing and returns 0 whichever buttons are requested.
     */
    public int  messageBox           (final String _title, final String _message, msgBox.MBButtons _buttons, msgBox.MBIcons _icons){
        return 0;
    }
    public void Log         (final String _string){
    }
    public void Warn        (final String _string){
    }
    public void Error       (final String _string){
    }

    public void AlertOK        (final String _title, final String _message){
    }
    public boolean AlertOKCancel(final String _title, final String _message){
        return false;
    }
    public boolean AlertRetry   (final String _title, final String _message){
        return false;
    }

    public boolean          displaySplashWindow(){
        return false;
    }
    public void            minimizeWindow     (){

    }

    public boolean             doCDCheck         (){
        return false;
    }
    public boolean              isDirectory          (final String _file){
        return false;
    }
    public boolean              isSubDirectory       (final String    _base,final String _relative){
        return false;
    }
    public boolean              createPath           (final String _file){
        return false;
    }
    public boolean              isFile               (final String  _file){
        return false;
    }
    public int                  getFileSize          (final String  _filePath){
        return 0;
    }
    public String            getExecutablePath    (){
        return "";
    }
    public String            getExecutableName    (){
        return "";
    }
    public String            getUserDataDirectory (){
        return "";
    }
    public boolean getFileTimes(final String _fileName, FileTime createTime, FileTime modifyTime){
        return false;
    }
    public String fileTimeToString(FileTime ft){
        return "";
    }
    public boolean stringToFileTime(final String _input, FileTime ft){
        return false;
    }
    public void            fileToLocalTime    (final FileTime ft, LocalTime lt){

    }
    public int                  compareFileTimes   (FileTime t1, FileTime t2){
        return 0;
    }
    public int                  compareModifiedTimes (final String file1, final String file2){
        return 0;
    }

    public boolean          dumpPath          (final String        _basePath, Vector<FileInfo> _list, int _depth){
        return false;
    }
    public  boolean             dumpDirectories    (final String _basePath, Vector<String> _list,int
            _depth, boolean recurse ){
        return false;
    }
    /**
     * Forwards with a depth of -1, so what -1 means is decided by an override of the
     * three-argument form; the default here returns false.
     */
    public boolean          dumpPath          (final String       basePath,  Vector<FileInfo> dump){
        return dumpPath(basePath, dump, -1);
    }
    public String makeFullPathName(final String _path,final String _file,int maxLen,final String _ext){
        return "";
    }
    public String     makeRelativePathName (final String _path, final String _to){
        return "";
    }
    public String     stripBasePath       (final String _thePath){
        return "";
    }
    public String      stripExtension     (final String _file, final Vector<String> validExtensions){
        return "";
    }
    public boolean          hasSubDirectory   (final String  path){
        return false;
    }
    public String createPlatformFriendlyFilename(final String _name){
        return "";
    }
    public String getTemporaryFileName(){
        return "";
    }
    public boolean isFullPath(final String Path){
        return false;
    }

    public String getTemporaryDirectory(){
        return "";
    }
    public String      getCurrentDirectory(){
        return "";
    }
    /**
     * Unlike most defaults, this one reports success (true) without changing anything, as do
     * checkOtherInstances, excludeOtherInstances, setClipboard and setLoginPassword.
     */
    public boolean          setCurrentDirectory(final String newDir){
        return true;
    }

    public void  restartInstance(){

    }

    public boolean checkOtherInstances          (final String appName){
        return true;
    }
    public boolean excludeOtherInstances        (final String appName){
        return true;
    }
    public String getUserHomeDirectory       (){
        return "";
    }

    public boolean openWebBrowser(final String webAddress){
        return false;
    }

    public void getVolumeNamesList(Vector<String> l, boolean netShares)
    {

    }
    public void getAdapters(Vector<GFXAdapter> adapterList){

    }
    /**
     * Because the target is static, overriding the static form in a subclass does not change what
     * this overload calls.
     */
    public void getVolumeInformationList(Vector<VolumeInformation> volumeInformation){
        getVolumeInformationList(volumeInformation, false);
    }
    public void  closeWindow(){

    }

    public  String getClipboard(){
        return "";
    }
    public boolean              setClipboard          (final String text){
        return true;
    }

    public String              getPrefsPath(String filename)
    {
        return "";
    }

    public int                  getMathControlState   (){
        return 0;
    }
    public void                setMathControlState   (int  state)
    {

    }
    public void                  setMathControlStateKnown (){

    }
     /**
      * The default always returns 0.0f, so it produces no random values unless overridden.
      */
     public float                 getRandom             (){
        return 0.0f;
    }

    public boolean          isExcludedDirectory   (final String pathName){
        return false;
    }
    public void             addExcludedDirectory  (final String pathName){

    }
    public void             clearExcludedDirectories    (){

    }
    public void            addKeyboardInputExclusion(KeyboardInputExclusion e){

    }
    public void             clearKeyboardInputExclusion (){

    }
    public boolean         checkKeyboardInputExclusion(InputEventInfo  event){
        return false;
    }
    /**
     * Returns null by default; callers must handle a missing input manager.
     */
    public InputManager             getInputManager             (){
        return null;
    }

    public void               openFolder   (String fileName){

    }
    public void               openFile   (String fileName){

    }

    public boolean              getWebDeployment       (){
        return false;
    }
    public void            setWebDeployment       (boolean enabled){

    }

    public String      getMainDotCsDir        (){
        return "";
    }
    public void       setMainDotCsDir        (String newDir){

    }

    public boolean              getUserIsAdministrator (){
        return false;
    }
    public void            setWindowSize          (int newWidth, int newHeight, boolean newFullScreen){

  }
    public boolean      cdFileExists(String filename, String path, int minVirtualSize){
        return false;
    }

    public String getLoginPassword() {
      return "";
    }

    public boolean setLoginPassword(String password) {
        return true;
    }
}
