/*
 * Describes one processor: its kind, name, free-text properties, clock speed and core and thread
 * counts. Platform.processor and SystemInfo_struct hold values of this type.
 */
package eu.velravan.playerandroid.Engine.plaform;

/**
 * Plain data holder. Nothing here sets the fields but properties, which starts empty, so they
 * start as null, 0 or false until a platform fills them in.
 */
public class Processor {

    public ProcessorType type;
    public String         name;
    public String         properties = "";

    public int               mhz;

    public boolean          isMultiCore;
    public boolean          isHyperThreaded;
    public int              numPhysicalProcessors;
    public int              numLogicalProcessors;
    public int              numAvailableCores;

    /**
     * Constants are grouped by vendor. Their ordinals follow declaration order, so inserting or
     * reordering entries shifts the ordinal of every later constant. The Intel group lists its
     * unknown entry first, but the AMD and Cyrix groups list theirs last, so no fixed position
     * marks "unknown".
     */
    public enum ProcessorType
    {
        CPU_X86Compatible,

        CPU_Intel_Unknown,
        CPU_Intel_486,
        CPU_Intel_Pentium,
        CPU_Intel_PentiumMMX,
        CPU_Intel_PentiumPro,
        CPU_Intel_PentiumII,
        CPU_Intel_PentiumCeleron,
        CPU_Intel_PentiumIII,
        CPU_Intel_Pentium4,
        CPU_Intel_PentiumM,
        CPU_Intel_Core,
        CPU_Intel_Core2,
        CPU_Intel_Corei7Xeon,

        CPU_AMD_K6,
        CPU_AMD_K6_2,
        CPU_AMD_K6_3,
        CPU_AMD_Athlon,
        CPU_AMD_Unknown,

        CPU_Cyrix_6x86,
        CPU_Cyrix_MediaGX,
        CPU_Cyrix_6x86MX,
        CPU_Cyrix_GXm,
        CPU_Cyrix_Unknown,

        CPU_PowerPC_Unknown,
        CPU_PowerPC_601,
        CPU_PowerPC_603,
        CPU_PowerPC_603e,
        CPU_PowerPC_603ev,
        CPU_PowerPC_604,
        CPU_PowerPC_604e,
        CPU_PowerPC_604ev,
        CPU_PowerPC_G3,
        CPU_PowerPC_G4,
        CPU_PowerPC_G4_7450,
        CPU_PowerPC_G4_7455,
        CPU_PowerPC_G4_7447,
        CPU_PowerPC_G5,

        CPU_ARM_Unknown,

        CPU_Xenon
      };


}
