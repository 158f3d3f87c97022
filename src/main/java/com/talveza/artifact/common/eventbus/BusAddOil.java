package com.talveza.artifact.common.eventbus;

/**
 * EventBus event posted after an oil card has been added; OilManagerActivity reloads its list on it.
 */
public class BusAddOil {
}
