package com.tcs.cx.servicepanel.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A test scenario defined on the service: its id, name, test cases and the project and
 * application it belongs to.
 */
public class TestScenarioDto {

	private int id;
	private String name;
	private List<TestCaseDto> testcases = new ArrayList<TestCaseDto>();
	private ProjectDto project;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<TestCaseDto> getTestcases() {
		return testcases;
	}

	public void setTestcases(List<TestCaseDto> testcases) {
		this.testcases = testcases;
	}

	public ProjectDto getProject() {
		return project;
	}

	public void setProject(ProjectDto project) {
		this.project = project;
	}

	/**
	 * The project of a scenario and its application.
	 */
	public static class ProjectDto {

		private String projectId;
		private ApplicationDto applicationDto;

		public String getProjectId() {
			return projectId;
		}

		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}

		public ApplicationDto getApplicationDto() {
			return applicationDto;
		}

		public void setApplicationDto(ApplicationDto applicationDto) {
			this.applicationDto = applicationDto;
		}
	}

	/**
	 * The application under test: its id and the URL a run opens first.
	 */
	public static class ApplicationDto {

		private String id;
		private String appUrl;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getAppUrl() {
			return appUrl;
		}

		public void setAppUrl(String appUrl) {
			this.appUrl = appUrl;
		}
	}
}
