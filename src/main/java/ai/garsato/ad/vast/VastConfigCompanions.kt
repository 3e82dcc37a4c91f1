package ai.garsato.ad.vast

/*
 * Typed handles on VastConfig's companions for the Kotlin callers: VastConfig.java declares each
 * companion as a static field named like its nested class, and Kotlin resolves
 * `VastConfig.Companion.x` against the class, never the field.
 */
internal val vastConfig: VastConfig.Companion = VastConfig.Companion
internal val vastConfigUrl: VastConfig.Url.Companion = VastConfig.Url.Companion
internal val vastConfigData: VastConfig.Data.Companion = VastConfig.Data.Companion
internal val vastConfigSlotCount: VastConfig.SlotCount.Companion = VastConfig.SlotCount.Companion
internal val vastConfigRequestAd: VastConfig.RequestAd.Companion = VastConfig.RequestAd.Companion
internal val vastConfigRollFlag: VastConfig.RollFlag.Companion = VastConfig.RollFlag.Companion
internal val vastConfigTimeMachine: VastConfig.TimeMachine = VastConfig.TimeMachine.INSTANCE
