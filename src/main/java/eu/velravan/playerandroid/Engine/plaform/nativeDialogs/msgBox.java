/*
 * Groups three nested enums that name message-box results, icons and button sets, for native
 * dialog code to pass and return.
 */
package eu.velravan.playerandroid.Engine.plaform.nativeDialogs;

public class msgBox {
    public enum MBReturnVal
    {
        MROk,
        MRCancel,
        MRRetry,
        MRDontSave
    }
    public enum MBIcons
    {
        MIWarning,
        MIInformation,
        MIQuestion,
        MIStop
    }
    public enum  MBButtons
    {
        MBOk,
        MBOkCancel,
        MBRetryCancel,
        MBSaveDontSave,
        MBSaveDontSaveCancel
    }
}
