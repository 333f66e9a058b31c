package app.cloudsaverequests

/**
 * The cloud-save client that requests and operations carry; [CloudSaveEventLogger] implements it
 * and the [CloudSaveLogs] helpers log through it.
 */
interface CloudSaveClient
