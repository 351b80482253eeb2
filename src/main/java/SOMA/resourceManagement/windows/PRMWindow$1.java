package SOMA.resourceManagement.windows;

/*
 * Gif utilizzati in PRMWindow.java (cartella SOMA/gui/picture/):
 *
 *   ProfRec.gif
 *   PropMaxi.gif
 *   ThreadVariMaxi.gif
 *   CAAdCon.gif
 *   Esclamativo.gif
 *   Persone.gif
 *
 */
