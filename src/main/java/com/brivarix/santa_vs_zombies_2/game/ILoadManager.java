package com.brivarix.santa_vs_zombies_2.game;

/**
 * Something that builds its content in load() and releases it in unload().
 */
public interface ILoadManager {

    void load();

    void unload();

}
