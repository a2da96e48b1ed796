/*
 * Lazily builds the single CommonProject and runs its initProject once. getProject is
 * synchronized, so concurrent first calls on the manager create and initialize only one project.
 */
package com.velvonex.core.parse.project;

/**
 * SDK 入口：游戏通过 ProjectManager.getInstance().getProject() 拿到 Project 后调用 init
 */
public class ProjectManager {

    private static ProjectManager mInstance;
    private Project mProject;

    private ProjectManager() {
    }

    public static ProjectManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProjectManager();
        }
        return mInstance;
    }

    public synchronized Project getProject() {
        if (mProject == null) {
            mProject = new CommonProject();
            mProject.initProject();
        }
        return mProject;
    }
}
